/*
 * Shows the VIP packages for an ask id in a two-column grid, lets the user pick one package and a
 * payment app, and places an order through VipViewModel. Loading state, the package list and order
 * results each arrive through their own LiveData observer, and an order result opens the pay web
 * page. The list is shared by the adapter, the click handlers and openNew, with selectPosition
 * pointing into it. Flags set before leaving for login or payment let onResume close the screen
 * once the user comes back as a member.
 */
package com.gardetec.ytb.ui.user.vip

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardetec.ytb.R
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.base.recycler.BaseSwipeRefreshLayout
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.data.bean.vip.VipList
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.databinding.VipFragmentBinding
import com.gardetec.ytb.ui.login.LoginActivity
import com.gardetec.ytb.ui.user.vip.adapter.VipAdapter
import com.gardetec.ytb.ui.web.PayWebActivity
import com.gardetec.ytb.utils.GetLinkAddressUtils
import com.gardetec.ytb.utils.OpenInstallUtils
import com.gardetec.ytb.utils.ToastUtils
import com.gardetec.ytb.weight.dialog.CommonAlertDialog
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class VipFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set when login is launched from here. onResume combines it with isAfterPay to decide whether
     * returning should close the screen.
     */
    private var isAfterLogin = false
    private var isAfterPay = false
    /**
     * Index into list of the package the order uses. It is reset to 0 on each reload and changed
     * by item clicks.
     */
    private var selectPosition = 0
    private val viewModel: VipViewModel by viewModels()
    /**
     * Starts as 2, so unless a pay option is tapped the order goes through WeChat.
     */
    private var payType = 2//1支付宝，2微信
    private var askId = ""
    /**
     * Owned by this fragment and handed by reference to VipAdapter. It is therefore changed in
     * place, followed by an adapter notify, and never reassigned.
     */
    private val list = mutableListOf<VipList>()
    private val vipAdapter = VipAdapter(list)
    override fun getLayoutView(): View = VipFragmentBinding.inflate(layoutInflater).root

    override fun initView(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Falls back to "0" when the argument is absent, the same default the activity uses for
        // its extra.
        askId = arguments?.getString(ASK_ID) ?: "0"
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) showLoadingDialog() else hideLoadingDialog()
        }
        // Each load replaces the whole list and marks the first package selected, showing its
        // total and per-day price. An empty result leaves the price texts as they were.
        viewModel.vipLiveData.observe(this) { askVip ->
            list.clear()
            list.addAll(askVip.viplist)
            if (list.size > 0) {
                selectPosition = 0
                list[0].isSelect = true
                requireView().findViewById<TextView>(R.id.amountTv).text = "总价 ${list[0].androidprice}元"
                requireView().findViewById<TextView>(R.id.amountDayTv).text = "（每日仅需${list[0].androiddayprice}元）"
            }
            vipAdapter.notifyDataSetChanged()
        }
        // isAfterPay is set before the pay page opens. When the user comes back, onResume can then
        // finish the screen if they are now a member.
        viewModel.askOrderLiveData.observe(this) {
            isAfterPay = true
            PayWebActivity.actionStart(mActivity!!, "支付", it.h5payaddress, it.tempusername, it.password)
        }
        // The first load is requested before the grid and click handlers are set up. Its result
        // reaches the observer registered above.
        viewModel.loadAskVipList(askId)
        requireView().findViewById<RecyclerView>(R.id.vipRecycler).run {
            layoutManager = GridLayoutManager(mActivity, 2)
            adapter = vipAdapter
        }
        // Clears every flag, then marks only the tapped item, so exactly one package stays
        // selected, and updates the prices. For example, tapping position 1 of three packages
        // leaves only list[1].isSelect true.
        vipAdapter.setOnItemClickListener { _, _, position ->
            selectPosition = position
            for (vip in list) {
                vip.isSelect = false
            }
            list[selectPosition].isSelect = true
            vipAdapter.notifyDataSetChanged()
            requireView().findViewById<TextView>(R.id.amountTv).text = "总价 ${list[selectPosition].androidprice}元"
            requireView().findViewById<TextView>(R.id.amountDayTv).text = "（每日仅需${list[selectPosition].androiddayprice}元）"
        }
        // Pull to refresh reruns the same load, and the list observer then resets the selection to
        // the first package.
        requireView().findViewById<BaseSwipeRefreshLayout>(R.id.swipe).setRefresh {
            viewModel.loadAskVipList(askId)
        }
        requireView().findViewById<TextView>(R.id.payByWeChatTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.payByAliTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.toLoginTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.vipKnowTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.openNewTv).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.payByWeChatTv -> {
                requireView().findViewById<ImageView>(R.id.payByAliIv).setImageResource(R.drawable.vip_package_setno)
                requireView().findViewById<ImageView>(R.id.payByWeChatIv).setImageResource(R.drawable.vip_package_setok)
                payType = 2
            }
            R.id.payByAliTv -> {
                requireView().findViewById<ImageView>(R.id.payByAliIv).setImageResource(R.drawable.vip_package_setok)
                requireView().findViewById<ImageView>(R.id.payByWeChatIv).setImageResource(R.drawable.vip_package_setno)
                payType = 1
            }
            R.id.toLoginTv -> {
                mActivity?.run {
                    isAfterLogin = true
                    LoginActivity.actionStart(this)
                }
            }
            // A current member must confirm first, because buying again only adds time. In that
            // case openNew runs only from the confirm button.
            R.id.openNewTv -> {
                if (UserStore.isMember) {
                    CommonAlertDialog.Builder(mActivity!!)
                        .setTitle(getString(R.string.warm_tips))
                        .setContent(getString(R.string.you_are_vip_buy_again_just_add_time_are_you_buy))
                        .setConfirmText(getString(R.string.yes))
                        .setConfirmListener {
                            openNew()
                        }.build().show()
                } else {
                    openNew()
                }
            }
            R.id.vipKnowTv -> {
                GetLinkAddressUtils.getLinkAddress(
                    mActivity!!,
                    ProtocolCode.VIP_PROTOCOL,
                )
            }
        }
    }

    /**
     * Stops with a toast if the app for the chosen pay type is not installed. Otherwise, inside
     * the referrer id callback, it sends the selected package's price and vip type, the pay type
     * as a string, the ask id and the referrer id to saveAskOrder.
     */
    private fun openNew() {
        if (payType == 2 && !UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.show(getString(R.string.not_have_we_chat_change_pay_type))
            return
        }
        if (payType == 1 && !isAliPayInstalled()) {
            ToastUtils.show(getString(R.string.not_have_ali_pay_change_pay_type))
            return
        }
        OpenInstallUtils.getReferrerId { referrerId ->
            viewModel.saveAskOrder(list[selectPosition].androidprice, payType.toString(), askId, list[selectPosition].viptype, referrerId)
        }
    }

    /**
     * Counts Alipay as installed when the package manager resolves an activity that can view the
     * alipays URI.
     */
    private fun isAliPayInstalled(): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return intent.resolveActivity(YTBApplication.instance.packageManager) != null
    }

    /**
     * Runs on every return to this screen, such as coming back from LoginActivity or
     * PayWebActivity. The login prompt and tips are shown only to logged-out users. The screen
     * closes only if the user left for login or payment from here and is now both logged in and a
     * member.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<TextView>(R.id.toLoginTv).visibility = if (UserStore.isLogin) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.vipTipsText).visibility = if (UserStore.isLogin) View.GONE else View.VISIBLE
        if ((isAfterLogin || isAfterPay) && UserStore.isLogin && UserStore.isMember) {
            mActivity?.finish()
        }
    }

    companion object {
        private const val ASK_ID = "ask_id"
        /**
         * Puts askId in the arguments bundle so initView can read it back under ASK_ID.
         */
        fun getInstance(askId: String): VipFragment {
            val bundle = Bundle()
            bundle.putString(ASK_ID, askId)
            val vipFragment = VipFragment()
            vipFragment.arguments = bundle
            return vipFragment
        }
    }
}
