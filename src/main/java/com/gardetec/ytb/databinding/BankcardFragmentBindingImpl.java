/*
 * Concrete binding for bankcard_fragment. Its constructor maps the inflated tree once into a
 * 14-entry array: the root in slot 0 and thirteen views with ids in slots 1 to 13. It hands those
 * views to the abstract parent. No expression is bound, so the rebind cycle only sets and clears a
 * dirty flag. invalidateAll sets that flag, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package com.gardetec.ytb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

public class BankcardFragmentBindingImpl extends BankcardFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of views in the layout. Slot 0 is left for the root, which
        // is why the count passed to mapBindings is 14.
        sViewsWithIds.put(R.id.bankcardName, 1);
        sViewsWithIds.put(R.id.inputBankcardDetailText, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.bankcardForPeopleNameText, 4);
        sViewsWithIds.put(R.id.bankcardForPeopleNameEt, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.bankcardNumberText, 7);
        sViewsWithIds.put(R.id.cardNumberEt, 8);
        sViewsWithIds.put(R.id.line3, 9);
        sViewsWithIds.put(R.id.bankcardNameText, 10);
        sViewsWithIds.put(R.id.bankNameEt, 11);
        sViewsWithIds.put(R.id.line4, 12);
        sViewsWithIds.put(R.id.sureBtn, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BankcardFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and uses the id table to place each view in its slot before the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BankcardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's parameter order. For example,
        // bankNameEt is the first argument but comes from slot 11, and bankcardName comes from
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to match the root, then setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single 0x1 flag in place of the all-ones initial value and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same monitor as hasPendingBindings and executeBindings, which read or clear the flag.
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
        // No variable exists for this layout, so the value is ignored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to write to views. Zeroing the flags only marks the pending rebind as done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
