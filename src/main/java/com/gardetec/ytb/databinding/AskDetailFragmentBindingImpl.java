/*
 * Finds the ask-detail layout's views once: the root ScrollView is kept in mboundView0, and eight
 * views (search area, question and answer texts, collection and see-answer texts, the answer
 * group) go to the base binding. A viewModel can be set through setVariable or setViewModel, but
 * no view reads it. The constructor clears the root's tag, records the root tag and schedules a
 * first rebind, and each rebind only clears the dirty flags.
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
public class AskDetailFragmentBindingImpl extends AskDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (found by its layout tag); the other views with ids take 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchLl, 1);
        sViewsWithIds.put(R.id.askTitleTv, 2);
        sViewsWithIds.put(R.id.askCollectionTv, 3);
        sViewsWithIds.put(R.id.askContentTv, 4);
        sViewsWithIds.put(R.id.seeAnswerTv, 5);
        sViewsWithIds.put(R.id.answerTitleTv, 6);
        sViewsWithIds.put(R.id.answerContentTv, 7);
        sViewsWithIds.put(R.id.answerGroup, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public AskDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root at 0 plus the eight ids mapped to slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AskDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, not slot order: the
        // answer content (slot 7) comes first and the search area (slot 1) near the end. Each cast
        // must therefore match the view type of the slot it reads.
        super(bindingComponent, root, 0
            , (com.gardetec.ytb.weight.view.WordImgTextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.gardetec.ytb.weight.view.WordImgTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root is not passed to the base constructor, so it is kept in this class.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll raises only flag 1 (0x2L) and leaves the viewModel flag 0x1L
                // clear, because setViewModel never raises that flag either.
                mDirtyFlags = 0x2L;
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
        // 1 is the viewModel variable id
        if (1 == variableId) {
            // A variable of another type fails this cast with a ClassCastException instead of
            // returning false; null passes.
            setViewModel((com.gardetec.ytb.ui.ask.detail.AskDetailViewModel) variable);
        }
        else {
            // Any other id is refused, so the caller learns that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardetec.ytb.ui.ask.detail.AskDetailViewModel ViewModel) {
        // No expression reads viewModel, so it is only stored.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads viewModel, so clearing the flags is the entire bind.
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
