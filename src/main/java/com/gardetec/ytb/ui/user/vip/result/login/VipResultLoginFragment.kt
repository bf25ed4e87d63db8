/*
 * Logs in with the given username and password as soon as its view is set up, and shows both on
 * screen. Each LiveData observer turns one view-model outcome into UI. Loading toggles a dialog,
 * success stores the user and sets a push alias, and an error offers a retry. The code and
 * phone-binding results drive the phone-binding dialog. The dialog is created before the observers
 * because two of them call it.
 */
package com.gardetec.ytb.ui.user.vip.result.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cn.jpush.android.api.JPushInterface
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.personal.User
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.databinding.VipResultLoginFragmentBinding
import com.gardetec.ytb.weight.dialog.BindingPhoneDialog
import com.gardetec.ytb.weight.dialog.LoginErrorDialog

class VipResultLoginFragment : BaseFragment(), View.OnClickListener {

    var userName = ""
    var pwd = ""

    val viewModel: VipResultLoginViewModel by viewModels()

    lateinit var dialog: BindingPhoneDialog

    override fun getLayoutView(): View {
        val binding: VipResultLoginFragmentBinding =
            VipResultLoginFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        userName = arguments?.getString(RESULT_USER_NAME) ?: ""
        pwd = arguments?.getString(RESULT_PWD) ?: ""
        // The first lambda forwards the dialog's submit of phone and code to updatePhone. The
        // second forwards the send-code request to getCode.
        dialog = BindingPhoneDialog(mActivity!!,
                { phone: String, code: String ->
                    viewModel.updatePhone(phone, code)
                },
                {
                    viewModel.getCode(it)
                })
        // Login starts here, before any observer below is registered.
        viewModel.loginByPwd(userName, pwd)
        viewModel.loadingLiveData.observe(this, Observer { isLoading: Boolean ->
            if (isLoading) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        })

        viewModel.loginSuccess.observe(this, Observer { user: User ->
            UserStore.updateUser(user)

            // The alias comes from UserStore after updateUser has run, so the update must happen
            // first. 0 is passed as the sequence argument.
            JPushInterface.setAlias(
                mActivity,
                0,
                UserStore.userId.toString()
            )
        })

        viewModel.loginError.observe(this, Observer<Any> {
            mActivity?.let { activity ->
                LoginErrorDialog(activity) {
                    // A retry repeats the login with the same credentials taken from the
                    // arguments.
                    viewModel.loginByPwd(userName, pwd)
                }.show()
            }
        })

        viewModel.bindingPhoneLiveData.observe(this, Observer<Any> {
            // A successful phone binding closes both the dialog and the host activity.
            mActivity?.finish()
            dialog.dismiss()
        })

        viewModel.codeLiveData.observe(this, Observer<Any> {
            dialog.sendSuccess()
        })


        // Both credentials are shown as plain text in the layout's text views.
        requireView().findViewById<TextView>(R.id.accountTv).text = userName
        requireView().findViewById<TextView>(R.id.pwdTv).text = pwd
        requireView().findViewById<TextView>(R.id.seeAnswerByLoginTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.bindingThisPhoneTv).setOnClickListener(this)
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.seeAnswerByLoginTv -> {
                // Only closes the host activity. No other step is taken here.
                mActivity?.finish()
            }

            R.id.bindingThisPhoneTv -> dialog.show()
        }
    }

    companion object {
        private const val RESULT_PWD = "result_pwd"

        private const val RESULT_USER_NAME = "result_user_name"
        /**
         * Puts both strings into the arguments bundle, and initView reads them back with the same
         * keys.
         */
        fun getInstance(userName: String, pwd: String): VipResultLoginFragment {
            val instance = VipResultLoginFragment()
            val bundle: Bundle = Bundle()
            bundle.putString(RESULT_USER_NAME, userName)
            bundle.putString(RESULT_PWD, pwd)
            instance.arguments = bundle
            return instance
        }
    }
}
