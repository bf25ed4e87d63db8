/*
 * Binds the withdraw-money fragment's layout, which has no binding expressions. Construction finds
 * the root LinearLayout and ten views by id and passes them to the base class. The dirty-flag
 * methods only track whether a rebind pass is pending. The constructor ends with invalidateAll, so
 * the first pass simply clears the flags.
 */
package com.gardetec.ytb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

public class WithdrawMoneyFragmentBindingImpl extends WithdrawMoneyFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 is the root, so the
        // ten ids take slots 1 to 10 and the array needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgViewTop, 1);
        sViewsWithIds.put(R.id.bankcardTv, 2);
        sViewsWithIds.put(R.id.moneyNumberEt, 3);
        sViewsWithIds.put(R.id.clearIv, 4);
        sViewsWithIds.put(R.id.canWithdrawNumTv, 5);
        sViewsWithIds.put(R.id.withdrawMoneyAllTv, 6);
        sViewsWithIds.put(R.id.checkBox, 7);
        sViewsWithIds.put(R.id.protocolTv, 8);
        sViewsWithIds.put(R.id.applyForWithdrawTv, 9);
        sViewsWithIds.put(R.id.withdrawMoneyHistoryTv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WithdrawMoneyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten ids above, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WithdrawMoneyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. The views follow the base class's parameter
        // order, which is alphabetical by id name, so slot 9 (applyForWithdrawTv) comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then tags the root with this binding so the binding
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only the single flag bit 0x1 in place of the all-ones start value, and
                // requestRebind schedules the pass that clears it.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions, so a pass only clears the flags.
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
