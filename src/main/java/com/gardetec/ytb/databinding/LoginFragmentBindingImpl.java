/*
 * Binds the login layout's views to a LoginViewModel and keeps the get-code text view in step with
 * the model's code-text live data. The constructor maps a 16-slot view array, passes the views to
 * the parent binding, and marks everything pending with invalidateAll. setViewModel and live-data
 * changes raise bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock, reads the current text, and sets both the text and whether the view
 * is clickable. Only variable id 1 is accepted, and only local field 0 is observed.
 */
package com.gardetec.ytb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1 is not
        // listed here; the view in slot 1 is the getCodeTv whose tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aboutTv, 2);
        sViewsWithIds.put(R.id.accountTv, 3);
        sViewsWithIds.put(R.id.accountEt, 4);
        sViewsWithIds.put(R.id.pwdTv, 5);
        sViewsWithIds.put(R.id.pwdEt, 6);
        sViewsWithIds.put(R.id.getCodeLine, 7);
        sViewsWithIds.put(R.id.pwdShowCb, 8);
        sViewsWithIds.put(R.id.checkBox, 9);
        sViewsWithIds.put(R.id.agreeAndRead, 10);
        sViewsWithIds.put(R.id.ytbProtocolTv, 11);
        sViewsWithIds.put(R.id.point, 12);
        sViewsWithIds.put(R.id.privacyProtocolTv, 13);
        sViewsWithIds.put(R.id.login, 14);
        sViewsWithIds.put(R.id.protocolGroup, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: the root at 0, the bound text view at 1, and the
        // 14 id-mapped views at 2 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the view model's code-text live
        // data, registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Once the view is held in a field its lookup tag is no longer needed, so it is cleared.
        this.getCodeTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending binding so the first executeBindings pass writes the initial text
        // and clickable state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4); executeBindings tests the mask 0x7, so this bit alone
                // forces every step of the pass.
                mDirtyFlags = 0x4L;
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
        // Id 1 is the viewModel variable; any other id returns false so the caller knows it does
        // not belong to this layout.
        if (1 == variableId) {
            setViewModel((com.gardetec.ytb.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardetec.ytb.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) records the new model, so the next pass re-reads its live data and
            // moves the observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the live data registered by updateLiveDataRegistration(0, ...); changes on
        // any other field are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetCodeTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetCodeTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetCodeTextLiveData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole value changed; setting flag 0 and returning true tells the
            // base class to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetCodeTextLiveData = null;
        com.gardetec.ytb.ui.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelGetCodeTextLiveDataGetValue = null;
        boolean viewModelIsGetCode = false;
        boolean viewModelIsReSend = false;
        boolean viewModelIsGetCodeViewModelIsReSend = false;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getCodeTextLiveData
                        viewModelGetCodeTextLiveData = viewModel.getGetCodeTextLiveData();
                    }
                    // Called even when the live data is null, so a model set to null also drops
                    // the observer on the previously held live data.
                    updateLiveDataRegistration(0, viewModelGetCodeTextLiveData);


                    if (viewModelGetCodeTextLiveData != null) {
                        // read viewModel.getCodeTextLiveData.getValue()
                        viewModelGetCodeTextLiveDataGetValue = viewModelGetCodeTextLiveData.getValue();
                    }


                    // A null text leaves both checks false, so the view ends up not clickable and
                    // its text is set to null.
                    if (viewModelGetCodeTextLiveDataGetValue != null) {
                        // read viewModel.getCodeTextLiveData.getValue().equals(getCode)
                        viewModelIsGetCode = viewModelGetCodeTextLiveDataGetValue.equals(getCodeTv.getResources().getString(R.string.get_code));
                    }
            if((dirtyFlags & 0x7L) != 0) {
                // Flag 4 (0x10) marks the get-code branch and flag 3 (0x8) the other. Only flag 3
                // needs the resend comparison below.
                if(viewModelIsGetCode) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Example: when the text equals the resend string, isGetCode is false, so flag 3 is set,
        // isReSend becomes true, and the view stays clickable. Any text other than these two
        // strings leaves it unclickable.
        if ((dirtyFlags & 0x8L) != 0) {
            if (viewModelGetCodeTextLiveDataGetValue != null) {
                // read viewModel.getCodeTextLiveData.getValue().equals(reSend)
                viewModelIsReSend = viewModelGetCodeTextLiveDataGetValue.equals(getCodeTv.getResources().getString(R.string.re_send));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // clickable only while showing the "get code" or "resend" text
                viewModelIsGetCodeViewModelIsReSend = ((viewModelIsGetCode) ? (true) : (viewModelIsReSend));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.getCodeTv.setClickable(viewModelIsGetCodeViewModelIsReSend);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getCodeTv, viewModelGetCodeTextLiveDataGetValue);
        }
    }
    /**
     * All bits are set before the constructor runs; invalidateAll then narrows the value to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCodeTextLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.getCodeTextLiveData.getValue().equals(getCode) ? true : viewModel.getCodeTextLiveData.getValue().equals(reSend) == false
        flag 4 (0x10L): viewModel.getCodeTextLiveData.getValue().equals(getCode) ? true : viewModel.getCodeTextLiveData.getValue().equals(reSend) == true
    flag mapping end*/
}
