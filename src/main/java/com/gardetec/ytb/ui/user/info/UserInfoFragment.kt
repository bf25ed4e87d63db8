/*
 * Shows the signed-in user's name, bound phone and account actions. initView registers the click
 * listeners and reveals the password controls when UserStore reports a password. onResume rereads
 * the name and phone from UserStore every time the screen resumes, so changes made in the password
 * or phone-binding screens show up on return. onClick sends taps to those screens or to logout.
 */
package com.gardetec.ytb.ui.user.info

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.gardetec.ytb.R
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.store.PartnerInfoStore
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.databinding.UserInfoFragmentBinding
import com.gardetec.ytb.ui.login.binding.BindingPhoneActivity
import com.gardetec.ytb.ui.login.modify.ModifyPwdActivity
import com.gardetec.ytb.ui.main.MainActivity

class UserInfoFragment : BaseFragment(),View.OnClickListener {

    companion object{
        fun getInstance():UserInfoFragment{
            return UserInfoFragment()
        }
    }

    override fun getLayoutView(): View {
        return UserInfoFragmentBinding.inflate(layoutInflater).root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // There is no else branch, so without a password the group and arrow keep the visibility
        // set by the layout.
        if(UserStore.hasPwd()){
            requireView().findViewById<Group>(R.id.groupHasPwd).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.nextIv).visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.modifyPwd).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.bindingPhone).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.logout).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()

        requireView().findViewById<TextView>(R.id.userNameTv).text = UserStore.userName
        val phone = UserStore.phone

        // A null phone and an empty phone both take the else branch, which offers binding.
        if(phone?.isNotEmpty() ==  true){
            // Mask the middle digits of the bound phone number
            val content = "${phone.substring(0,3)}****${phone.substring(7,phone.length)}"
            requireView().findViewById<TextView>(R.id.phoneTv).text = content
            requireView().findViewById<TextView>(R.id.phoneTv).setTextColor(ContextCompat.getColor(YTBApplication.getInstance(),R.color.text_unable_click)
            )
            // Once a phone is bound, the binding row is disabled and its arrow hidden, so binding
            // cannot be started again from this screen.
            requireView().findViewById<TextView>(R.id.bindingPhone).isEnabled = false
            requireView().findViewById<ImageView>(R.id.nextIv).visibility = View.GONE
        }else{
            requireView().findViewById<TextView>(R.id.phoneTv).text = getString(R.string.not_binding)
            requireView().findViewById<TextView>(R.id.phoneTv).setTextColor(ContextCompat.getColor(YTBApplication.getInstance(),R.color.text_color_orange)
            )
            requireView().findViewById<TextView>(R.id.bindingPhone).isEnabled = true
            requireView().findViewById<ImageView>(R.id.nextIv).visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // v is asserted non-null, and only the three views registered in initView are handled.
        when(v!!.id){
            R.id.modifyPwd -> {
                mActivity?.let {
                    ModifyPwdActivity.actionStart(it)
                }
            }
            R.id.bindingPhone -> {
                mActivity?.let {
                    BindingPhoneActivity.actionStart(it)
                }
            }
            R.id.logout -> {
                // Both stores are cleared before MainActivity is started, so the stored partner
                // and user data are removed by the time the next screen opens.
                PartnerInfoStore.clearPartnerInfo()
                UserStore.clearUser()
                MainActivity.actionStart(mActivity!!,0)
            }
        }
    }

}
