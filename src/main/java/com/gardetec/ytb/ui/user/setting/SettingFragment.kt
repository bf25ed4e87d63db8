/*
 * Shows the settings screen and handles its actions: profile, cache clearing, version check, push
 * notifications, about, the two protocol links and logout. The fragment reads the version name,
 * push state and cache size straight from the system and libraries, and wires each row to one
 * shared click handler. Only the version check goes through SettingViewModel. The view model posts
 * to a loading LiveData and a version LiveData, and the fragment observes both to toggle a loading
 * dialog and open the update dialog.
 */
package com.gardetec.ytb.ui.user.setting

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.viewModels

import cn.jpush.android.api.JPushInterface

import com.gardetec.ytb.R
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.data.store.PartnerInfoStore
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.databinding.SettingFragmentBinding
import com.gardetec.ytb.ui.main.MainActivity
import com.gardetec.ytb.ui.user.about.AboutActivity
import com.gardetec.ytb.ui.user.info.UserInfoActivity
import com.gardetec.ytb.utils.DataCleanUtils
import com.gardetec.ytb.utils.GetLinkAddressUtils
import com.gardetec.ytb.utils.UpdateUtils

class SettingFragment : BaseFragment(), View.OnClickListener {


    /**
     * The view model is scoped to this fragment, and initView observes its LiveData with the
     * fragment as lifecycle owner.
     */
    val viewModel by viewModels<SettingViewModel>()

    /**
     * The binding is used only to inflate the root. All later lookups use findViewById on
     * requireView(), so the ids must exist in this layout.
     */
    override fun getLayoutView(): View {
        val binding = SettingFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A true value shows the loading dialog and a false value hides it.
        viewModel.loadingLiveData.observe(this) { isShow ->
            if (isShow) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        // 版本信息
        viewModel.versionLiveData.observe(this) {
            // Each response posted by getVersionInfo opens the update dialog. mActivity must be
            // non-null here, or the !! throws.
            UpdateUtils.showUpdateDialog(mActivity!!, it, true)
        }

        // Reads versionName from the package info of this app's own package.
        requireView().findViewById<TextView>(R.id.versionTv).text =
            mActivity!!.packageManager.getPackageInfo(mActivity!!.packageName, 0).versionName

        // 通知
        requireView().findViewById<AppCompatCheckBox>(R.id.notifyCb).isChecked = !JPushInterface.isPushStopped(
            YTBApplication.instance)

        // 清理缓存
        requireView().findViewById<TextView>(R.id.cacheTv).text =
            DataCleanUtils.getTotalCacheSize(mActivity)

        // Every row and the logout button share onClick, which dispatches on the view id.
        requireView().findViewById<TextView>(R.id.personalInfoTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.clearCacheTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.nowVersionTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.notifyTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.aboutAppTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.userProtocolTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.privacyProtocolTv).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.logout).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.personalInfoTv -> {
                mActivity?.let { UserInfoActivity.actionStart(it) }
            }
            R.id.clearCacheTv -> {
                // 清理缓存
                DataCleanUtils.clearAllCache(mActivity)
                // Re-reads the size after clearing, so the label shows what remains.
                requireView().findViewById<TextView>(R.id.cacheTv).text =
                    DataCleanUtils.getTotalCacheSize(mActivity)
            }
            R.id.nowVersionTv -> {
                viewModel.getVersionInfo()
            }
            // The checkbox mirrors push state, so checked means push is running. A click stops
            // push when the box is checked and resumes it otherwise, then flips the box. For
            // example, checked leads to stopPush and the box becomes unchecked.
            R.id.notifyTv -> {
                // 推送消息通知
                if (requireView().findViewById<AppCompatCheckBox>(R.id.notifyCb).isChecked) {
                    JPushInterface.stopPush(YTBApplication.instance)
                } else {
                    JPushInterface.resumePush(YTBApplication.instance)
                }
                requireView().findViewById<AppCompatCheckBox>(R.id.notifyCb).isChecked =
                    !requireView().findViewById<AppCompatCheckBox>(R.id.notifyCb).isChecked
            }
            R.id.aboutAppTv -> {
                mActivity?.let { AboutActivity.actionStart(it) }
            }
            R.id.userProtocolTv -> {

                GetLinkAddressUtils.getLinkAddress(mActivity!!, ProtocolCode.YTB_PROTOCOL)
            }
            R.id.privacyProtocolTv -> {

                GetLinkAddressUtils.getLinkAddress(mActivity!!, ProtocolCode.PRIVACY_PROTOCOL)
            }
            R.id.logout -> {
                //清空对接方信息
                PartnerInfoStore.clearPartnerInfo()
                //清空用户信息
                UserStore.clearUser()
                // Partner and user info are both cleared before MainActivity starts, so the two
                // stores are already empty by then.
                MainActivity.actionStart(mActivity!!, 0)
            }
        }
    }

    companion object {

        /**
         * Returns a new fragment on every call, with no arguments bundle.
         */
        fun getInstance(): SettingFragment {

            return SettingFragment()
        }
    }
}
