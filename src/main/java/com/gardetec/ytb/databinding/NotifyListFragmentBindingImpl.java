/*
 * Builds the notify_list_fragment binding from an inflated tree. mapBindings fills an eleven-slot
 * array, with the ConstraintLayout root in slot 0 and ten views with ids in slots 1 to 10; the
 * constructor passes those ten to NotifyListFragmentBinding and keeps the root. Nothing in the
 * layout is bound to expressions, so mDirtyFlags only marks a pending pass, and executeBindings
 * clears it.
 */
package com.gardetec.ytb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

public class NotifyListFragmentBindingImpl extends NotifyListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the array that mapBindings returns. The count 11 passed
        // below must stay one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notifyAll, 1);
        sViewsWithIds.put(R.id.notifySystem, 2);
        sViewsWithIds.put(R.id.notifyPartner, 3);
        sViewsWithIds.put(R.id.unreadAllTipsView, 4);
        sViewsWithIds.put(R.id.unreadSystemTipsView, 5);
        sViewsWithIds.put(R.id.unreadPartnerTipsView, 6);
        sViewsWithIds.put(R.id.notifyLl, 7);
        sViewsWithIds.put(R.id.unreadNumTv, 8);
        sViewsWithIds.put(R.id.notifySetRead, 9);
        sViewsWithIds.put(R.id.notifyRecycler, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NotifyListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NotifyListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the alphabetical order of the ids rather than slot order: notifyAll,
        // notifyLl, notifyPartner, notifyRecycler, notifySetRead, notifySystem, then the four
        // unread views. So notifyLl from slot 7 comes second, and the recycler from slot 10 comes
        // fourth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so the first pending pass runs and clears it.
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
