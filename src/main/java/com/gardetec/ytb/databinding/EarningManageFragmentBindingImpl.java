/*
 * Concrete binding for earning_manage_fragment that finds each view once by walking the inflated
 * tree and passes them to the parent constructor. sViewsWithIds maps view ids to slots in a
 * 21-entry array, and slot 0, the NestedScrollView root, has no id entry. The layout declares no
 * variables or expressions, so the dirty-flag cycle only clears itself: invalidateAll sets the
 * single flag and schedules a rebind, and executeBindings resets the flags without writing to any
 * view.
 */
package com.gardetec.ytb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gardetec.ytb.R;

public class EarningManageFragmentBindingImpl extends EarningManageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.bgView lands in bindings[1], which the private constructor passes on as
        // bgView.
        sViewsWithIds.put(R.id.bgView, 1);
        sViewsWithIds.put(R.id.canGetEarningText, 2);
        sViewsWithIds.put(R.id.canGetEarningProblemImg, 3);
        sViewsWithIds.put(R.id.canGetEarningTv, 4);
        sViewsWithIds.put(R.id.getNowTv, 5);
        sViewsWithIds.put(R.id.laterSettleNumText, 6);
        sViewsWithIds.put(R.id.laterSettleNumProblemImg, 7);
        sViewsWithIds.put(R.id.laterSettleNumTv, 8);
        sViewsWithIds.put(R.id.allEarningNum, 9);
        sViewsWithIds.put(R.id.openVipNum, 10);
        sViewsWithIds.put(R.id.earningDetailText, 11);
        sViewsWithIds.put(R.id.earningDetailProblemImg, 12);
        sViewsWithIds.put(R.id.bgViewBottom, 13);
        sViewsWithIds.put(R.id.userText, 14);
        sViewsWithIds.put(R.id.amountText, 15);
        sViewsWithIds.put(R.id.proportionText, 16);
        sViewsWithIds.put(R.id.earningText, 17);
        sViewsWithIds.put(R.id.earningManageRecycler, 18);
        sViewsWithIds.put(R.id.earningDetailAllTv, 19);
        sViewsWithIds.put(R.id.inviteFriendsTv, 20);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public EarningManageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot, 20, so every index read in the cast list below
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private EarningManageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (View) bindings[1]
            , (View) bindings[13]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[19]
            , (ImageView) bindings[12]
            , (TextView) bindings[11]
            , (RecyclerView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the plain tag used to locate this view during mapping; the binding itself is
        // attached to the root by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined for this layout and stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so a new instance reports pending bindings until
            // executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every id as accepted; no value is kept because the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view depends on any expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
