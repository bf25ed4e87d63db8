/*
 * Implements the vip_fragment binding. mapBindings returns a twelve-slot array that holds the root
 * in slot 0 and each id in the slot the static table gives it, and the private constructor passes
 * those slots to the parent in field order. The root here is the swipe field, so no separate root
 * reference is kept. With no variables or observed fields, rebinding only sets and clears one
 * dirty bit.
 */
package com.gardetec.ytb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

public class VipFragmentBindingImpl extends VipFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 11 in table order; vipTipsText at 1 is read back as bindings[1], the
        // last constructor argument.
        sViewsWithIds.put(R.id.vipTipsText, 1);
        sViewsWithIds.put(R.id.toLoginTv, 2);
        sViewsWithIds.put(R.id.vipRecycler, 3);
        sViewsWithIds.put(R.id.amountTv, 4);
        sViewsWithIds.put(R.id.amountDayTv, 5);
        sViewsWithIds.put(R.id.payByWeChatTv, 6);
        sViewsWithIds.put(R.id.payByWeChatIv, 7);
        sViewsWithIds.put(R.id.payByAliTv, 8);
        sViewsWithIds.put(R.id.payByAliIv, 9);
        sViewsWithIds.put(R.id.vipKnowTv, 10);
        sViewsWithIds.put(R.id.openNewTv, 11);
    }

    public VipFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VipFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The swipe argument reads bindings[0], which is the root itself.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.gardetec.ytb.base.recycler.BaseSwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's layout tag through the inherited swipe field once mapBindings is done
        // with it.
        this.swipe.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and this replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until a pass has run after the latest invalidateAll or after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, because there are no variables; any id returns true.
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
