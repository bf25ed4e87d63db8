/*
 * Maps one LinearLayout root and eleven id-bearing views into a 12-slot array, then passes the
 * views to the parent constructor in its parameter order. The constructor ends by storing this
 * binding on the root and calling invalidateAll, so one rebind is pending from creation.
 * executeBindings clears the single dirty bit and hasPendingBindings reports whether it is set,
 * both under the object's lock.
 */
package com.gardetec.ytb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

public class SettingFragmentBindingImpl extends SettingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root found by its layout tag; each slot number here must equal
        // the index the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personalInfoTv, 1);
        sViewsWithIds.put(R.id.clearCacheTv, 2);
        sViewsWithIds.put(R.id.cacheTv, 3);
        sViewsWithIds.put(R.id.nowVersionTv, 4);
        sViewsWithIds.put(R.id.versionTv, 5);
        sViewsWithIds.put(R.id.notifyTv, 6);
        sViewsWithIds.put(R.id.notifyCb, 7);
        sViewsWithIds.put(R.id.aboutAppTv, 8);
        sViewsWithIds.put(R.id.userProtocolTv, 9);
        sViewsWithIds.put(R.id.privacyProtocolTv, 10);
        sViewsWithIds.put(R.id.logout, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 8, filled from R.id.aboutAppTv, because the parent lists
        // aboutAppTv first; the logout Button comes from slot 11 and the checkbox from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker on the root after mapping has used it, and before setRootTag
        // stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no property change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
