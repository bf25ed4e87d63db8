/*
 * Shows the personal page. It binds its layout to a fragment-scoped MainViewModel and observes
 * three LiveData streams: the loading flag, the unread-message count and partner info. It sends
 * every tap to one onClick handler, which opens activities or protocol links. Each onResume starts
 * fresh requests, whose results arrive through the observers set up in initView. It then rewrites
 * the name, VIP and partner views straight from UserStore. Partner-only actions check
 * UserStore.isPartner and send non-partners to the open-partner link instead.
 */
package com.gardetec.ytb.ui.main.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.gardetec.ytb.R
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.data.store.PartnerInfoStore
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.databinding.PersonalFragmentBinding
import com.gardetec.ytb.ui.ask.collection.AskCollectionActivity
import com.gardetec.ytb.ui.ask.history.SearchHistoryActivity
import com.gardetec.ytb.ui.main.MainViewModel
import com.gardetec.ytb.ui.notify.NotifyListActivity
import com.gardetec.ytb.ui.user.info.UserInfoActivity
import com.gardetec.ytb.ui.user.manage.earning.EarningManageActivity
import com.gardetec.ytb.ui.user.manage.user.UserManageActivity
import com.gardetec.ytb.ui.user.money.bankcard.BankcardActivity
import com.gardetec.ytb.ui.user.money.withdraw.WithdrawMoneyActivity
import com.gardetec.ytb.ui.user.order.MyOrderActivity
import com.gardetec.ytb.ui.user.poster.PosterActivity
import com.gardetec.ytb.ui.user.setting.SettingActivity
import com.gardetec.ytb.ui.user.vip.VipActivity
import com.gardetec.ytb.utils.GetLinkAddressUtils
import com.gardetec.ytb.utils.ShareUtils
import com.gardetec.ytb.utils.imageload.ImageLoader
import com.gardetec.ytb.weight.dialog.CommonAlertDialog

class PersonalFragment : BaseFragment(), View.OnClickListener {

    /**
     * viewModels() scopes this instance to the fragment, so its LiveData and requests are separate
     * from any MainViewModel held by the activity.
     */
    private val viewModel: MainViewModel by viewModels()

    override fun getLayoutView(): View {
        // Inflates through data binding and hands back only the root; the binding object itself is
        // not kept, which is why later code finds views by id.
        return PersonalFragmentBinding.inflate(layoutInflater).apply {
            // Without a lifecycle owner, layout expressions bound to LiveData on the view model
            // would not refresh when values change.
            lifecycleOwner = this@PersonalFragment
            viewModel = this@PersonalFragment.viewModel
        }.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Observers use the fragment as owner, so they stay active only while the fragment is at
        // least started and are removed when it is destroyed.
        viewModel.loadingLiveData.observe(this) { isShow ->
            if (isShow) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        // 系统消息未读
        viewModel.notifyNumLiveData.observe(this) { value ->
            requireView().findViewById<View>(R.id.unreadPartnerTipsView).visibility =
                if (value.newsAll.toInt() > 0) View.VISIBLE else View.GONE
        }
        // 获取合伙人信息
        viewModel.partnerInfoLiveData.observe(this) {
            // A null emission is ignored, so the store and the three text fields keep their
            // previous values.
            it ?: return@observe
            // Caches the info before updating the texts; the withdraw branch of onClick later
            // reads the bank number from this store.
            PartnerInfoStore.updatePartnerInfo(it)
            // 邀请人数
            requireView().findViewById<TextView>(R.id.inviteNumberTv).text = it.usernum
            // 总收益
            requireView().findViewById<TextView>(R.id.earningTv).text = it.incomeTotal
            // 剩余可提现金额
            requireView().findViewById<TextView>(R.id.residualTv).text = it.withdrawnamount
        }

        // The avatar always shows the bundled default drawable here; no user image URL is loaded.
        ImageLoader.displayCircleImage(this, R.drawable.my_personal, requireView().findViewById(R.id.avatarIv))
        ImageLoader.displayRoundCornersImageNoCenterCrop(
            this,
            R.drawable.my_invitationbanner,
            requireView().findViewById(R.id.inviteImg)
        )

        // Every view registered below shares onClick, so each id added here needs a matching
        // branch in the when, or the tap does nothing.
        requireView().findViewById<ImageView>(R.id.userInfoIv).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.inviteNumberLl).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.userManageTv).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.earningLl).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.earningManageTv).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.residualLl).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.messageIv).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.contactsIv).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.setIv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.myOrderTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.searchHistoryTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.collectionHistoryTv).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.inviteImg).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.expandPosterTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.vipTimeTv).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.partnerLl).setOnClickListener(this)
    }

    /**
     * Activity-launch branches use mActivity?.let and silently skip when the activity is null,
     * while the link branches dereference it with !!.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.userInfoIv -> {
                mActivity?.let { UserInfoActivity.actionStart(it) }
            }
            // 开通合伙人
            R.id.partnerLl -> {
                // Opens the link resolved for the OPEN_PARTNER protocol code, the same target used
                // whenever a non-partner taps a partner-only entry.
                GetLinkAddressUtils.getLinkAddress(
                    mActivity!!,
                    ProtocolCode.OPEN_PARTNER
                )
            }
            // 提现
            R.id.residualLl -> {
                // The bank number comes from PartnerInfoStore, filled by the partner info
                // observer. If it is empty, a prompt asks the user to add a card before
                // withdrawing.
                if (PartnerInfoStore.getBankNo().isEmpty()) {
                    CommonAlertDialog.Builder(mActivity!!)
                        .setTitle(getString(R.string.warm_tips))
                        .setContent("请先添加银行卡")
                        .setContentGravity(Gravity.CENTER)
                        .setConfirmText("确定")
                        .setConfirmListener {
                            // The only path to BankcardActivity from this page, passing true, runs
                            // after the user confirms the prompt.
                            mActivity?.let { BankcardActivity.actionStart(it, true) }
                        }
                        .setConfirmColor(ContextCompat.getColor(YTBApplication.getInstance(), R.color.main))
                        .build()
                        .show()
                } else {
                    // A non-empty bank number skips the prompt and goes straight to withdrawal.
                    mActivity?.let { WithdrawMoneyActivity.actionStart(it) }
                }
            }
            // 用户管理
            R.id.inviteNumberLl,
            R.id.userManageTv -> {
                // Non-partners get the open-partner link, and return ends onClick so user
                // management is not opened.
                if (!UserStore.isPartner) {
                    GetLinkAddressUtils.getLinkAddress(
                        mActivity!!,
                        ProtocolCode.OPEN_PARTNER
                    )
                    return
                }
                mActivity?.let { UserManageActivity.actionStart(it) }
            }
            // 收益管理
            R.id.earningManageTv,
            R.id.earningLl -> {
                // Same partner gate as user management, guarding both earning entries.
                if (!UserStore.isPartner) {
                    GetLinkAddressUtils.getLinkAddress(
                        mActivity!!,
                        ProtocolCode.OPEN_PARTNER
                    )
                    return
                }
                mActivity?.let { EarningManageActivity.actionStart(it) }
            }

            // 消息
            R.id.messageIv -> {
                mActivity?.let { NotifyListActivity.actionStart(it) }
            }
            // 联系客服
            R.id.contactsIv -> {
                // Customer service is reached through a protocol link rather than an activity.
                GetLinkAddressUtils.getLinkAddress(
                    mActivity!!,
                    ProtocolCode.CUSTOMER_SERVICE
                )
            }
            // 设置
            R.id.setIv -> {
                mActivity?.let { SettingActivity.actionStart(it) }
            }
            // 我的订单
            R.id.myOrderTv -> {
                mActivity?.let { MyOrderActivity.actionStart(it) }
            }
            // 搜索记录
            R.id.searchHistoryTv -> {
                mActivity?.let { SearchHistoryActivity.actionStart(it) }
            }
            // 问答收藏
            R.id.collectionHistoryTv -> {
                mActivity?.let { AskCollectionActivity.actionStart(it) }
            }
            // 分享
            R.id.inviteImg -> {
                // Sharing the invite banner is partner-only; others are redirected to open
                // partnership.
                if (!UserStore.isPartner) {
                    GetLinkAddressUtils.getLinkAddress(
                        mActivity!!,
                        ProtocolCode.OPEN_PARTNER
                    )
                    return
                }
                mActivity?.let {
                    ShareUtils.showShareDialog(it)
                }
            }
            // 海报
            R.id.expandPosterTv -> {
                // Poster generation uses the same partner gate as sharing.
                if (!UserStore.isPartner) {
                    GetLinkAddressUtils.getLinkAddress(
                        mActivity!!,
                        ProtocolCode.OPEN_PARTNER
                    )
                    return
                }
                mActivity?.let {
                    PosterActivity.actionStart(it)
                }
            }
            // 充值vip
            R.id.vipTimeTv -> {
                // Opens the VIP page whether or not the user is already a member; only the label
                // text differs.
                mActivity?.let {
                    VipActivity.actionStart(it)
                }
            }
        }
    }


    /**
     * Runs on every return to this page, so the counts and profile fields are refreshed after
     * visiting any of the activities opened above.
     */
    override fun onResume() {
        super.onResume()
        // 合伙人，获取信息
        if (UserStore.isPartner) {
            // Partner info is requested only for partners; its result reaches the observer
            // registered in initView.
            viewModel.getPartnerInfo()
        }
        // 获取消息未读
        viewModel.getNewsUnread()

        // 刷新用户信息
        if (UserStore.isLogin) {
            // The fields set below read UserStore right away, so they show the stored values, not
            // the result of this request.
            viewModel.getUserModel()
        }

        // 刷新本地保存的用户信息
        requireView().findViewById<TextView>(R.id.nameTv).text = UserStore.getUserName()
        // A member whose stored member time is T sees "T 到期". A non-member sees the prompt to open
        // membership.
        requireView().findViewById<TextView>(R.id.vipTimeTv).text =
            if (UserStore.isMember) "${UserStore.getMemberTime()} 到期" else "开通优题宝会员"
        // 会员标识
        requireView().findViewById<ImageView>(R.id.vipIconIv).visibility =
            if (UserStore.isMember) View.VISIBLE else View.GONE
        // 未开通合伙人显示开通
        requireView().findViewById<LinearLayout>(R.id.partnerLl).visibility =
            if (UserStore.isPartner) View.GONE else View.VISIBLE
        // This group is the opposite of partnerLl: partners see their numbers, and everyone else
        // sees the open-partner entry.
        requireView().findViewById<Group>(R.id.groupPartnerNumber).visibility =
            if (UserStore.isPartner) View.VISIBLE else View.GONE
    }
}
