/*
 * Concrete home_fragment binding that maps views once and keeps numberTv in step with the count
 * LiveData of MainViewModel. Three dirty bits drive it: 0x1 means the LiveData value changed, 0x2
 * means a new view model was set, and 0x4 means full invalidation. setViewModel and
 * onChangeViewModelCountLiveData raise bits, then executeBindings snapshots and clears them,
 * re-registers the observer in local field slot 0 and writes the current value. Every read and
 * write of the bits is synchronized on this, so a bit raised on another thread cannot be lost
 * between snapshot and reset.
 */
package com.gardetec.ytb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gardetec.ytb.R;
import com.gardetec.ytb.base.recycler.BaseSwipeRefreshLayout;
import com.gardetec.ytb.ui.main.MainViewModel;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 (root swipe layout, inner ConstraintLayout, numberTv) have no entry here
        // and are filled during mapping from the views' tags, which is why the constructor clears
        // those three tags.
        sViewsWithIds.put(R.id.searchLl, 3);
        sViewsWithIds.put(R.id.homeName, 4);
        sViewsWithIds.put(R.id.findAnswerUseYtb, 5);
        sViewsWithIds.put(R.id.numberImg, 6);
        sViewsWithIds.put(R.id.ytbAlreadyAnswer, 7);
        sViewsWithIds.put(R.id.joinImg, 8);
        sViewsWithIds.put(R.id.hotSearchTv, 9);
        sViewsWithIds.put(R.id.hotSearchRecycler, 10);
        sViewsWithIds.put(R.id.bgViewAll, 11);
        sViewsWithIds.put(R.id.textSearchText, 12);
        sViewsWithIds.put(R.id.imgSearchText, 13);
        sViewsWithIds.put(R.id.voiceSearchText, 14);
        sViewsWithIds.put(R.id.groupTips, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indices 0 through 15, the highest one used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observer for the count LiveData.
        super(bindingComponent, root, 1
            , (View) bindings[11]
            , (TextView) bindings[5]
            , (Group) bindings[15]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (ImageView) bindings[8]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (BaseSwipeRefreshLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            );
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags are cleared on the views located by tag; the binding is attached to the root
        // through setRootTag instead.
        this.numberTv.setTag(null);
        this.swipe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own forces a full refresh, because executeBindings tests the mask
                // 0x7, so any one of the three bits rewrites numberTv.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the viewModel variable id
        if (1 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // The model is stored before the flag is raised, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with flags at 0 after an earlier pass, they become 0x2, which passes the
            // 0x7 test and makes the next pass read the LiveData from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same viewModel id that setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered with the count LiveData in executeBindings, which
                // is what the unchecked cast depends on.
                return onChangeViewModelCountLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountLiveData(MutableLiveData<String> ViewModelCountLiveData, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Raises 0x1; returning true lets the base class schedule the rebind that
                    // copies the new value into numberTv.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids raise no flag and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one synchronized block, so a bit raised while the views
            // below are being written is kept for the next pass and not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelCountLiveData = null;
        String viewModelCountLiveDataGetValue = null;
        MainViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the model, since a new model, a new value or full
        // invalidation can each change the text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.countLiveData
                    viewModelCountLiveData = viewModel.getCountLiveData();
                }
                // Runs even when the LiveData is null, so replacing or clearing the model moves or
                // drops the observer in slot 0 and updates from the old LiveData stop arriving.
                updateLiveDataRegistration(0, viewModelCountLiveData);

                if (viewModelCountLiveData != null) {
                    // read viewModel.countLiveData.getValue()
                    viewModelCountLiveDataGetValue = viewModelCountLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or a null value leaves the string null, which TextView shows as empty
            // text; TextViewBindingAdapter.setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.numberTv, viewModelCountLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
