/*
 * Uses one pair of input fields for two login modes, phone plus SMS code or account name plus
 * password, and passes the typed values to LoginViewModel. loginType, which the hosting activity
 * may also set, picks the mode, and changeUI must be called after each change to relabel the
 * fields and swap their contents. Four string fields keep what the user typed in the inactive
 * mode, so switching back restores it. View-model observers show or hide a loading dialog and, on
 * login success, register a push alias and close the activity.
 */
package com.gardetec.ytb.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cn.jpush.android.api.JPushInterface
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.databinding.LoginFragmentBinding
import com.gardetec.ytb.utils.GetLinkAddressUtils
import com.gardetec.ytb.utils.RegexUtils
import com.gardetec.ytb.utils.ToastUtils

class LoginFragment : BaseFragment(), View.OnClickListener {

    companion object {

        const val TYPE_LOGIN_BY_CODE = "type_login_by_code"
        const val TYPE_LOGIN_BY_PWD = "type_login_by_pwd"

        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    /**
     * phoneString and codeString hold the code-mode inputs while password mode is shown;
     * nameString and pwdString hold the password-mode inputs while code mode is shown.
     */
    private var phoneString = ""
    private var codeString = ""
    private var nameString = ""
    private var pwdString = ""
    val viewModel: LoginViewModel by viewModels()
    /**
     * Starts in code mode; the activity writes this field directly and then calls changeUI.
     */
    var loginType = TYPE_LOGIN_BY_CODE

    override fun getLayoutView(): View {
        val dataBinding = LoginFragmentBinding.inflate(layoutInflater)
        dataBinding.viewModel = viewModel
        dataBinding.lifecycleOwner = this
        return dataBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Called before the text watchers are added, so its setText calls here do not yet reach
        // MyTextWatcher.
        changeUI()
        viewModel.loadingLiveData.observe(this, Observer {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        })

        //用户登录结果
        viewModel.loginSuccess.observe(this, Observer {
            // Reads UserStore.userId at the moment the success event arrives and passes 0 as the
            // sequence argument, then finishes the hosting activity, which ends the login screen.
            JPushInterface.setAlias(
                this@LoginFragment.mActivity, 0, UserStore.userId.toString()
            )
            mActivity?.finish()
        })

        // The checkbox is only visible in password mode; it switches the password between plain
        // text and masked dots.
        requireView().findViewById<AppCompatCheckBox>(R.id.pwdShowCb).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requireView().findViewById<EditText>(R.id.pwdEt).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                requireView().findViewById<EditText>(R.id.pwdEt).transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
        }

        // Both fields share the same check, so the login button is re-evaluated whenever either
        // one changes.
        requireView().findViewById<EditText>(R.id.accountEt).addTextChangedListener(MyTextWatcher())
        requireView().findViewById<EditText>(R.id.pwdEt).addTextChangedListener(MyTextWatcher())

        requireView().findViewById<TextView>(R.id.getCodeTv).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.login).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.ytbProtocolTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.privacyProtocolTv).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.login -> {
                val phone = requireView().findViewById<EditText>(R.id.accountEt).text.toString()
                val code = requireView().findViewById<EditText>(R.id.pwdEt).text.toString()
                // Password login needs no protocol agreement, while code login is refused with a
                // toast until the protocol checkbox is ticked; neither path checks the phone
                // format here.
                if (loginType == TYPE_LOGIN_BY_PWD) {
                    //账号登录
                    viewModel.loginByPwd(phone, code)
                } else {
                    val checkbox = requireView().findViewById<AppCompatCheckBox>(R.id.checkBox)
                    if (checkbox.isChecked) {
                        //验证码登录
                        viewModel.loginByCode(phone, code)
                    } else {
                        ToastUtils.show(R.string.please_read_protocol)
                    }
                }
            }
            R.id.getCodeTv -> {
                val phone = requireView().findViewById<EditText>(R.id.accountEt).text.toString()
                // The phone must match RegexUtils.phoneRegex() before a code is requested;
                // otherwise only a toast is shown and no request is made.
                if (RegexUtils.phoneRegex().matches(phone)) {
                    viewModel.getCode(phone)
                } else {
                    ToastUtils.show(R.string.please_input_real_phone)
                }
            }
            R.id.ytbProtocolTv -> {
                GetLinkAddressUtils.getLinkAddress(mActivity!!, ProtocolCode.YTB_PROTOCOL)
            }
            R.id.privacyProtocolTv -> {
                GetLinkAddressUtils.getLinkAddress(mActivity!!, ProtocolCode.PRIVACY_PROTOCOL)
            }
        }
    }

    /**
     * loginType has already changed when this runs, so the text still in the fields belongs to the
     * previous mode. That text is saved into the previous mode's fields before the new mode's
     * saved text is written back. Example: switching to password mode with a phone number typed
     * stores it in phoneString and puts nameString into the account field. Each setText fires
     * MyTextWatcher, so the login button follows the restored values.
     */
    fun changeUI() {
        if (loginType == TYPE_LOGIN_BY_CODE) {
            //存入账号密码, 赋值手机验证码
            nameString = requireView().findViewById<EditText>(R.id.accountEt).text.toString()
            requireView().findViewById<EditText>(R.id.accountEt).setText(phoneString)
            requireView().findViewById<EditText>(R.id.accountEt)
                .setHint(R.string.please_input_phone_number)
            requireView().findViewById<EditText>(R.id.accountEt).inputType =
                InputType.TYPE_CLASS_NUMBER

            pwdString = requireView().findViewById<EditText>(R.id.pwdEt).text.toString()
            requireView().findViewById<EditText>(R.id.pwdEt).setText(codeString)
            requireView().findViewById<EditText>(R.id.pwdEt).setHint(R.string.please_input_code)
            // Codes are shown as plain text whatever the show-password checkbox says, since that
            // checkbox is hidden in this mode.
            requireView().findViewById<EditText>(R.id.pwdEt).transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            requireView().findViewById<EditText>(R.id.pwdEt).inputType =
                InputType.TYPE_CLASS_NUMBER

            requireView().findViewById<TextView>(R.id.aboutTv).setText(R.string.use_code_login)
            requireView().findViewById<TextView>(R.id.accountTv).setText(R.string.phone_number)
            requireView().findViewById<TextView>(R.id.pwdTv).setText(R.string.code)
            // The protocol agreement row appears only in code mode, which matches the checkbox
            // test in onClick.
            requireView().findViewById<Group>(R.id.protocolGroup).isVisible = true
            requireView().findViewById<AppCompatCheckBox>(R.id.pwdShowCb).isVisible = false
        } else {
            //存入手机验证码, 赋值账号密码
            phoneString = requireView().findViewById<EditText>(R.id.accountEt).text.toString()
            requireView().findViewById<EditText>(R.id.accountEt).setText(nameString)
            requireView().findViewById<EditText>(R.id.accountEt)
                .setHint(R.string.please_input_username)
            requireView().findViewById<EditText>(R.id.accountEt).inputType =
                InputType.TYPE_CLASS_TEXT

            codeString = requireView().findViewById<EditText>(R.id.pwdEt).text.toString()
            requireView().findViewById<EditText>(R.id.pwdEt).setText(pwdString)
            requireView().findViewById<EditText>(R.id.pwdEt).setHint(R.string.please_input_password)
            // Makes the masking follow the checkbox again, since code mode set plain text.
            val isChecked = requireView().findViewById<AppCompatCheckBox>(R.id.pwdShowCb).isChecked
            if (isChecked) {
                requireView().findViewById<EditText>(R.id.pwdEt).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                requireView().findViewById<EditText>(R.id.pwdEt).transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            requireView().findViewById<EditText>(R.id.pwdEt).inputType = InputType.TYPE_CLASS_TEXT

            requireView().findViewById<TextView>(R.id.aboutTv).setText(R.string.welcome_ytb)
            requireView().findViewById<TextView>(R.id.accountTv).setText(R.string.account)
            requireView().findViewById<TextView>(R.id.pwdTv).setText(R.string.password)
            requireView().findViewById<Group>(R.id.protocolGroup).isVisible = false
            requireView().findViewById<AppCompatCheckBox>(R.id.pwdShowCb).isVisible = true
        }
    }

    /**
     * Returns true when Back was used to leave password mode for code mode, which tells the
     * activity to fix its toolbar; in code mode it returns false and the activity handles Back
     * itself.
     */
    fun onBackPressed() : Boolean {
        if (loginType == TYPE_LOGIN_BY_PWD) {
            loginType = TYPE_LOGIN_BY_CODE
            changeUI()
            return true
        } else {
            return false
        }
    }

    inner class MyTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //Nothing to do
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //Nothing to do
        }

        /**
         * Enables login only when both fields hold at least one character; it reads both fields
         * instead of s, because either field may be the one that changed.
         */
        override fun afterTextChanged(s: Editable) {
            requireView().findViewById<Button>(R.id.login).isEnabled = requireView().findViewById<EditText>(
                R.id.accountEt
            ).text.isNotEmpty() && requireView().findViewById<EditText>(R.id.pwdEt).text.isNotEmpty()
        }
    }
}
