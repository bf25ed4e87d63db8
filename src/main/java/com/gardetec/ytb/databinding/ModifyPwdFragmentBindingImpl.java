/*
 * Concrete binding for the password-change layout. It has no variables and no observed fields, so
 * its only work is finding the views. A static table gives each id-bearing view a slot from 1 to
 * 11, mapBindings fills a 12-slot array with the root at 0, and the constructor passes the views
 * to the parent. The dirty flags hold a single bit, which executeBindings clears without writing
 * to any view.
 */
package com.gardetec.ytb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

public class ModifyPwdFragmentBindingImpl extends ModifyPwdFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes the private constructor reads; for example,
        // R.id.modifyBtn at 11 becomes the modifyBtn argument.
        sViewsWithIds.put(R.id.modifyPwdText, 1);
        sViewsWithIds.put(R.id.oldPwdTv, 2);
        sViewsWithIds.put(R.id.oldPwdEt, 3);
        sViewsWithIds.put(R.id.oldPwdShowCb, 4);
        sViewsWithIds.put(R.id.PwdTv, 5);
        sViewsWithIds.put(R.id.pwdEt, 6);
        sViewsWithIds.put(R.id.PwdShowCb, 7);
        sViewsWithIds.put(R.id.newPwdTv, 8);
        sViewsWithIds.put(R.id.newPwdEt, 9);
        sViewsWithIds.put(R.id.newPwdShowCb, 10);
        sViewsWithIds.put(R.id.modifyBtn, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ModifyPwdFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the 11 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ModifyPwdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are watched, which matches onFieldChange reporting no change for any
        // field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once it is held; setRootTag then links the root view back to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit. It keeps hasPendingBindings true until the first pass
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, since this binding declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write; clearing the flags is enough to end the pending state.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
