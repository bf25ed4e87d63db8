/*
 * Concrete binding for binding_phone_fragment that keeps the get-code text in step with the view
 * model. setViewModel sets dirty bit 0x2 and requests a rebind. executeBindings reads the model's
 * get-code LiveData and registers it as local field 0. It then writes its value to getCodeTv,
 * which is clickable only when the value equals the get_code or re_send string resource. Later
 * changes to that LiveData come back through onFieldChange, which sets bit 0x1 and triggers
 * another pass. The other views are only referenced.
 */
package com.gardetec.ytb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.R;

public class BindingPhoneFragmentBindingImpl extends BindingPhoneFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // getCodeTv has no entry here because it carries a binding expression, and the library
        // finds it through its binding tag in slot 1. The remaining ids fill slots 2 to 8, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.bindingPhone, 2);
        sViewsWithIds.put(R.id.phoneTv, 3);
        sViewsWithIds.put(R.id.phoneEt, 4);
        sViewsWithIds.put(R.id.codeTv, 5);
        sViewsWithIds.put(R.id.codeEt, 6);
        sViewsWithIds.put(R.id.getCodeLine, 7);
        sViewsWithIds.put(R.id.sureBtn, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BindingPhoneFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BindingPhoneFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that the get-code LiveData
        // uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[8]
            );
        // Clears the binding tag on getCodeTv, and then on the root, once both have been located.
        this.getCodeTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. executeBindings tests the 0x7 mask, so this bit and
                // the two data bits all cause the same full evaluation.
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
        // Id 1 is the view model variable, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id is rejected by returning false.
        if (1 == variableId) {
            setViewModel((com.gardetec.ytb.ui.login.binding.BindingPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardetec.ytb.ui.login.binding.BindingPhoneViewModel ViewModel) {
        // The field is assigned before the lock, and executeBindings reads it later. The old
        // model's LiveData registration is replaced when executeBindings registers the new one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the get-code LiveData registered in executeBindings. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetCodeTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetCodeTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetCodeTextLiveData, int fieldId) {
        // Field id 0 signals a new LiveData value. Setting bit 0x1 and returning true makes the
        // library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are
        // updating sets new bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetCodeTextLiveDataGetValue = null;
        boolean viewModelGetCodeTextLiveDataGetValueEqualsGetCodeViewModelGetCodeTextLiveDataGetValueEqualsReSend = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetCodeTextLiveData = null;
        com.gardetec.ytb.ui.login.binding.BindingPhoneViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // With a null model the LiveData stays null and its registration is removed. The
                // text is then set to null and the view is made non-clickable.
                if (viewModel != null) {
                    // read viewModel.getCodeTextLiveData
                    viewModelGetCodeTextLiveData = viewModel.getGetCodeTextLiveData();
                }
                // Observes the LiveData as local field 0, so each value change reaches
                // onFieldChange. For LiveData this needs a lifecycle owner to be set on the
                // binding.
                updateLiveDataRegistration(0, viewModelGetCodeTextLiveData);


                if (viewModelGetCodeTextLiveData != null) {
                    // read viewModel.getCodeTextLiveData.getValue()
                    viewModelGetCodeTextLiveDataGetValue = viewModelGetCodeTextLiveData.getValue();
                }


                // Example: a value equal to the get_code string gives true; a value that matches
                // neither string gives false; a null value skips the check and stays false. The
                // string resources are looked up again on each pass.
                if (viewModelGetCodeTextLiveDataGetValue != null) {
                    // read viewModel.getCodeTextLiveData.getValue().equals(get_code) || .equals(re_send)
                    viewModelGetCodeTextLiveDataGetValueEqualsGetCodeViewModelGetCodeTextLiveDataGetValueEqualsReSend = (viewModelGetCodeTextLiveDataGetValue).equals(getCodeTv.getResources().getString(R.string.get_code)) || (viewModelGetCodeTextLiveDataGetValue).equals(getCodeTv.getResources().getString(R.string.re_send));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Clickability and text both come from the values computed above, so they always
            // change together in one pass.
            this.getCodeTv.setClickable(viewModelGetCodeTextLiveDataGetValueEqualsGetCodeViewModelGetCodeTextLiveDataGetValueEqualsReSend);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getCodeTv, viewModelGetCodeTextLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCodeTextLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
