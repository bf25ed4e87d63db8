/*
 * Collects an old password and a new password typed twice, checks them locally, and hands the
 * update to ModifyPwdViewModel. Text watchers on all three fields keep the modify button enabled
 * only while none of them is empty, and each checkbox switches its own field between masked and
 * plain text. A click runs the checks in order and stops at the first failure with a toast; only a
 * full pass calls updatePwd. When the view model posts to modifyPwdLiveData, the hosting activity
 * finishes.
 */
package com.gardetec.ytb.ui.login.modify

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.viewModels

import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.databinding.ModifyPwdFragmentBinding
import com.gardetec.ytb.utils.RegexUtils
import com.gardetec.ytb.utils.ToastUtils

class ModifyPwdFragment : BaseFragment() {

    val viewModel: ModifyPwdViewModel by viewModels()

    companion object {
        fun getInstance() = ModifyPwdFragment()
    }

    override fun getLayoutView(): View {
        // The binding is not kept; views are looked up later with findViewById on the returned
        // root.
        val binding = ModifyPwdFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Any posted value counts as success and closes the screen; the safe call skips finishing
        // if no activity is attached.
        viewModel.modifyPwdLiveData.observe(this, {
            mActivity?.finish()
        })

        requireView().findViewById<AppCompatCheckBox>(R.id.oldPwdShowCb).setOnCheckedChangeListener(MyCheckedChangeListener(requireView().findViewById(R.id.oldPwdEt)))
        requireView().findViewById<AppCompatCheckBox>(R.id.PwdShowCb).setOnCheckedChangeListener(MyCheckedChangeListener(requireView().findViewById(R.id.pwdEt)))
        requireView().findViewById<AppCompatCheckBox>(R.id.newPwdShowCb).setOnCheckedChangeListener(MyCheckedChangeListener(requireView().findViewById(R.id.newPwdEt)))


        requireView().findViewById<EditText>(R.id.oldPwdEt).addTextChangedListener(MyTextWatcher())
        requireView().findViewById<EditText>(R.id.pwdEt).addTextChangedListener(MyTextWatcher())
        requireView().findViewById<EditText>(R.id.newPwdEt).addTextChangedListener(MyTextWatcher())
        requireView().findViewById<Button>(R.id.modifyBtn).setOnClickListener {
            val oldPassword = requireView().findViewById<EditText>(R.id.oldPwdEt).text.toString()
            val password = requireView().findViewById<EditText>(R.id.pwdEt).text.toString()
            val newPassword = requireView().findViewById<EditText>(R.id.newPwdEt).text.toString()
            // Example: "Abc1234" has 7 characters and stops here; an entry of 8 or more characters
            // goes on to the regex, then must equal the confirmation field.
            if (password.length < 8)
                ToastUtils.show(R.string.pwd_must_8_20_length)
            else if (!RegexUtils.pwdRegex().matches(password))
                ToastUtils.show(R.string.pwd_must_have_big_small_number)
            else if (password != requireView().findViewById<EditText>(R.id.newPwdEt).text.toString())
                ToastUtils.show(R.string.pwd_and_sure_pwd_must_same)
            else
                viewModel.updatePwd(oldPassword, newPassword)
        }
    }

    inner class MyTextWatcher : TextWatcher {
        /**
         * An edit in any of the three fields re-checks all of them, so clearing one field disables
         * the button again.
         */
        override fun afterTextChanged(s: Editable) {
            requireView().findViewById<Button>(R.id.modifyBtn).isEnabled = (requireView().findViewById<EditText>(R.id.oldPwdEt).text.isNotEmpty() && requireView().findViewById<EditText>(R.id.pwdEt).text.isNotEmpty() && requireView().findViewById<EditText>(R.id.newPwdEt).text.isNotEmpty())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

    }

    inner class MyCheckedChangeListener(val et: EditText) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Checked shows the text as typed; unchecked masks it again.
            if (isChecked)
                et.transformationMethod = HideReturnsTransformationMethod.getInstance()
            else
                et.transformationMethod = PasswordTransformationMethod.getInstance()
        }

    }
}
