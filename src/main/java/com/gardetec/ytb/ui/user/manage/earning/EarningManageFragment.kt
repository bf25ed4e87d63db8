/*
 * Builds the earning summary screen. It shows stored partner amounts, a short income list loaded
 * through EarningViewModel, and buttons that lead to withdrawal, the full earning list, sharing or
 * explanatory tips. initView first registers observers for loading state and income data, then
 * requests the list, then fills the summary texts and click handlers. The adapter and the fragment
 * share one ArrayList, so new income data is written into that same list. The help icons fetch
 * their text remotely and fall back to local strings when the fetch fails.
 */
package com.gardetec.ytb.ui.user.manage.earning

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gardetec.ytb.R
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.earning.Earning
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.data.store.PartnerInfoStore
import com.gardetec.ytb.databinding.EarningManageFragmentBinding
import com.gardetec.ytb.ui.user.manage.earning.adapter.EarningManageListAdapter
import com.gardetec.ytb.ui.user.manage.earning.list.EarningListActivity
import com.gardetec.ytb.ui.user.money.bankcard.BankcardActivity
import com.gardetec.ytb.ui.user.money.withdraw.WithdrawMoneyActivity
import com.gardetec.ytb.utils.GetLinkAddressUtils
import com.gardetec.ytb.utils.ShareUtils
import com.gardetec.ytb.weight.dialog.CommonAlertDialog
import com.gardetec.ytb.weight.dialog.EarningDetailDialog

class EarningManageFragment : BaseFragment(), View.OnClickListener {

    private val viewModel: EarningViewModel by viewModels()
    /**
     * Shared with the adapter below, so this list is always refilled in place and never
     * reassigned.
     */
    private val list = ArrayList<Earning>()
    private val earningManageListAdapter = EarningManageListAdapter(list)

    companion object {
        fun getInstance(): EarningManageFragment {
            return EarningManageFragment()
        }
    }

    override fun getLayoutView(): View {
        return EarningManageFragmentBinding.inflate(layoutInflater).root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Both observers use the fragment as their lifecycle owner, not the view's lifecycle
        // owner.
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        viewModel.incomeLiveData.observe(this) {
            // A null or empty result hides the link to the full list, but the old list entries
            // stay shown. INVISIBLE keeps the link's space in the layout.
            if (it != null && it.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.earningDetailAllTv).visibility = View.VISIBLE
                // Clearing before adding replaces the previous page, so repeated deliveries don't
                // add duplicate entries.
                list.clear()
                list.addAll(it)
                earningManageListAdapter.notifyDataSetChanged()
            } else {
                requireView().findViewById<TextView>(R.id.earningDetailAllTv).visibility = View.INVISIBLE
            }
        }

        // The list arrives only through the incomeLiveData observer above. The loading observer
        // shows and hides the progress dialog around the request.
        viewModel.getIncomeList("0", "1", "3")

        // These summary values are read from PartnerInfoStore once, when the view is built.
        // Nothing in this fragment refreshes them later.
        requireView().findViewById<TextView>(R.id.canGetEarningTv).text = PartnerInfoStore.withdrawAmount
        requireView().findViewById<TextView>(R.id.laterSettleNumTv).text = PartnerInfoStore.unsettledAmount
        requireView().findViewById<TextView>(R.id.allEarningNum).text = PartnerInfoStore.withdrawTotalAmount
        requireView().findViewById<TextView>(R.id.openVipNum).text = PartnerInfoStore.memberNum
        requireView().findViewById<RecyclerView>(R.id.earningManageRecycler).layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.earningManageRecycler).adapter = earningManageListAdapter
        // The adapter shows this layout while the shared list has no entries.
        earningManageListAdapter.setEmptyView(R.layout.empty_content)

        requireView().findViewById<TextView>(R.id.getNowTv).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.canGetEarningProblemImg).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.laterSettleNumProblemImg).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.earningDetailProblemImg).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.earningDetailAllTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.inviteFriendsTv).setOnClickListener(this)
    }

    /**
     * One listener serves every clickable view, told apart by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.getNowTv -> {
                // Withdrawal needs a bank card on file. With an empty bankNo, the user is sent to
                // add a card first instead.
                if (PartnerInfoStore.bankNo.isEmpty()) {
                    CommonAlertDialog.Builder(mActivity!!)
                        .setTitle(getString(R.string.warm_tips))
                        .setContent(getString(R.string.please_first_add_bank_card))
                        .setContentGravity(Gravity.CENTER)
                        .setConfirmText(getString(R.string.sure))
                        .setConfirmListener {
                            mActivity?.let {
                                // The true flag is the only argument passed here besides the
                                // context.
                                BankcardActivity.actionStart(it, true)
                            }
                        }
                        .setConfirmColor(ContextCompat.getColor(YTBApplication.getInstance(), R.color.main))
                        .build()
                        .show()
                } else {
                    mActivity?.let {
                        WithdrawMoneyActivity.actionStart(it)
                    }
                }
            }

            // Reachable only while the income list is non-empty, because the observer otherwise
            // hides this link.
            R.id.earningDetailAllTv -> mActivity?.let { EarningListActivity.actionStart(it) }

            // Remote tip text is used on success. On failure, the bundled earning_about string is
            // shown in an EarningDetailDialog rather than the plain tips alert.
            R.id.earningDetailProblemImg -> GetLinkAddressUtils.getLinkAddress(mActivity!!, ProtocolCode.TIP_EARNING_MANAGE) { success, content ->
                EarningDetailDialog(mActivity!!, if (success) content else getString(R.string.earning_about))
                    .show()
            }

            // Uses the same fetch-then-fallback pattern as above, with a different protocol code
            // and fallback string, shown in the plain tips alert.
            R.id.laterSettleNumProblemImg -> GetLinkAddressUtils.getLinkAddress(mActivity!!, ProtocolCode.TIP_LATER_SETTLE) { success, content ->
                showTipsDialog(if (success) content else getString(R.string.settle_5_10_in_month))
            }

            R.id.inviteFriendsTv -> mActivity?.let { ShareUtils.showShareDialog(it) }

            // Explains the withdrawable amount, falling back to a local string if the fetch fails.
            R.id.canGetEarningProblemImg -> GetLinkAddressUtils.getLinkAddress(mActivity!!, ProtocolCode.TIP_EARNING_APPLY) { success, content ->
                showTipsDialog(if (success) content else getString(R.string.earning_about_20_25_in_month))
            }
        }
    }

    /**
     * A single-button alert with the shared warm-tips title. No confirm listener is set, so its
     * button triggers no further action here.
     */
    private fun showTipsDialog(content: String) {
        CommonAlertDialog.Builder(mActivity!!).setTitle(getString(R.string.warm_tips))
            .setContent(content)
            .isSingleButton(true)
            .setConfirmText(getString(R.string.i_know))
            .setConfirmColor(ContextCompat.getColor(YTBApplication.getInstance(), R.color.main))
            .build()
            .show()
    }

}
