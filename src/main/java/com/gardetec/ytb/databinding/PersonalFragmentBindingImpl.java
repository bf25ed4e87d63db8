/*
 * Connects an inflated layout, a ScrollView root with 24 id-bearing views below it, to the typed
 * view fields of its parent binding. The public constructor hands the root to mapBindings, which
 * fills a 25-slot array using the id table in the static block. The private constructor casts each
 * slot into the parent constructor, stores this binding on the root and calls invalidateAll. From
 * then on invalidateAll, hasPendingBindings and executeBindings share one dirty-bit field under
 * the object's lock: a rebind request sets a bit and the pass clears it.
 */
package com.gardetec.ytb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

/**
 * The layout binds no expressions, and viewModel is only stored: this class maps
 * the views and keeps the dirty flag.
 */
public class PersonalFragmentBindingImpl extends PersonalFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; each number here must equal
     * the index the private constructor reads for that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (found by its layout tag); the other views with ids take 1 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setIv, 1);
        sViewsWithIds.put(R.id.contactsIv, 2);
        sViewsWithIds.put(R.id.messageIv, 3);
        sViewsWithIds.put(R.id.unreadPartnerTipsView, 4);
        sViewsWithIds.put(R.id.avatarIv, 5);
        sViewsWithIds.put(R.id.nameTv, 6);
        sViewsWithIds.put(R.id.vipIconIv, 7);
        sViewsWithIds.put(R.id.vipTimeTv, 8);
        sViewsWithIds.put(R.id.userInfoIv, 9);
        sViewsWithIds.put(R.id.inviteNumberLl, 10);
        sViewsWithIds.put(R.id.inviteNumberTv, 11);
        sViewsWithIds.put(R.id.earningLl, 12);
        sViewsWithIds.put(R.id.earningTv, 13);
        sViewsWithIds.put(R.id.residualLl, 14);
        sViewsWithIds.put(R.id.residualTv, 15);
        sViewsWithIds.put(R.id.groupPartnerNumber, 16);
        sViewsWithIds.put(R.id.partnerLl, 17);
        sViewsWithIds.put(R.id.inviteImg, 18);
        sViewsWithIds.put(R.id.userManageTv, 19);
        sViewsWithIds.put(R.id.earningManageTv, 20);
        sViewsWithIds.put(R.id.myOrderTv, 21);
        sViewsWithIds.put(R.id.searchHistoryTv, 22);
        sViewsWithIds.put(R.id.collectionHistoryTv, 23);
        sViewsWithIds.put(R.id.expandPosterTv, 24);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public PersonalFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 is one root slot plus the 24 id slots, so the highest index in the table,
        // 24, still fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PersonalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order: the first
        // view passed is slot 5, which the table fills from R.id.avatarIv, and the next is slot 23
        // from R.id.collectionHistoryTv. A view whose type in the layout differs from its cast
        // throws ClassCastException here. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag, which held the layout marker mapBindings used to find slot
        // 0; it runs before setRootTag so the null cannot erase the binding stored next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), the flag mapped to null below; the viewModel bit 0x1
                // stays clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, such as 0x2 right after invalidateAll, means a pass is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for id 1, after casting the value to MainViewModel; a value of another
     * type throws ClassCastException, and every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the viewModel variable id
        if (1 == variableId) {
            setViewModel((com.gardetec.ytb.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardetec.ytb.ui.main.MainViewModel ViewModel) {
        // No expression reads viewModel, so it is only stored.
        this.mViewModel = ViewModel;
    }

    /**
     * With zero observed fields the switch has no cases, so no property change can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
