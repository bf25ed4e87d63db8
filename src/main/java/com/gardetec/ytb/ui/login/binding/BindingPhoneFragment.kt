/*
 * Collects a phone number and an SMS code and passes them to BindingPhoneViewModel. The view
 * model's loading flag shows or hides the loading dialog, and any update on bindingPhoneLiveData
 * closes the host activity, so a successful bind ends the screen. Taps on the get-code text and
 * the confirm button go through onClick. A text watcher on each field keeps the confirm button
 * enabled only while both fields hold text.
 */
package com.gardetec.ytb.ui.login.binding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.databinding.BindingPhoneFragmentBinding
import com.gardetec.ytb.utils.RegexUtils
import com.gardetec.ytb.utils.ToastUtils

class BindingPhoneFragment : BaseFragment(), View.OnClickListener {

    companion object {
        fun getInstance(): BindingPhoneFragment {
            return BindingPhoneFragment()
        }
    }

    private val viewModel: BindingPhoneViewModel by viewModels()

    override fun getLayoutView(): View {
        val binding = BindingPhoneFragmentBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // refresh while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel.loadingLiveData.observe(this, Observer {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        })
        // The posted value is ignored; only the arrival of an update matters.
        viewModel.bindingPhoneLiveData.observe(this, Observer {
            mActivity?.finish()
        })
        requireView().findViewById<TextView>(R.id.getCodeTv).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.sureBtn).setOnClickListener(this)
        requireView().findViewById<EditText>(R.id.phoneEt).addTextChangedListener(MyTextWatcher())
        requireView().findViewById<EditText>(R.id.codeEt).addTextChangedListener(MyTextWatcher())
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.getCodeTv -> {
                val phone = requireView().findViewById<EditText>(R.id.phoneEt).text.toString()
                // A number that fails RegexUtils.phoneRegex shows a toast and sends no request.
                if (!RegexUtils.phoneRegex().matches(phone)) {
                    ToastUtils.show("请输入正确的手机号码")
                } else {
                    viewModel.getCode(requireView().findViewById<EditText>(R.id.phoneEt).text.toString())
                }
            }
            // No format check runs here; MyTextWatcher enables this button only when both fields
            // are non-empty.
            R.id.sureBtn -> {
                val phone = requireView().findViewById<EditText>(R.id.phoneEt).text.toString()
                val code = requireView().findViewById<EditText>(R.id.codeEt).text.toString()
                viewModel.updatePhone(phone, code)
            }
        }
    }

    inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Both fields are read on every change, so an edit to either one re-checks the
            // combined condition; for example, a typed phone with an empty code leaves the button
            // disabled.
            requireView().findViewById<Button>(R.id.sureBtn).isEnabled = requireView().findViewById<EditText>(R.id.phoneEt).text.isNotEmpty()
                    && requireView().findViewById<EditText>(R.id.codeEt).text.isNotEmpty()
        }
    }
}
