/*
 * Shows the outcome of a VIP purchase from a boolean argument set by getInstance. initView picks
 * the icon, title, body text and button setup for success or failure, then registers this fragment
 * as the click listener on all three buttons. onClick reads the same isSuccess, so the first
 * button acts differently per outcome.
 */
package com.gardetec.ytb.ui.user.vip.result

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.databinding.VipResultFragmentBinding
import com.gardetec.ytb.utils.GetLinkAddressUtils

class VipResultFragment : BaseFragment(), View.OnClickListener {

    private var isSuccess = false

    companion object {

        private const val PAY_SUCCESS = "pay_success"

        /**
         * The flag travels in the arguments bundle rather than a constructor, so it is kept when
         * the fragment is recreated.
         */
        fun getInstance(success: Boolean): VipResultFragment {
            val fragment = VipResultFragment()
            val bundle = Bundle()
            bundle.putBoolean(PAY_SUCCESS, success)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutView(): View {
        return VipResultFragmentBinding.inflate(layoutInflater).root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // A missing bundle gives false, so the failure layout is the default.
        isSuccess = arguments?.getBoolean(PAY_SUCCESS) ?: false

        if (isSuccess) {
            requireView().findViewById<ImageView>(R.id.vipResultIconIv)
                .setImageResource(R.drawable.status_ok)
            requireView().findViewById<TextView>(R.id.vipResultTv)
                .text = getString(R.string.open_result_success)
            requireView().findViewById<TextView>(R.id.vipResultContentTv)
                .text = getString(R.string.open_result_success_content)
            // On success the customer service button is hidden; only the failure branch shows it.
            requireView().findViewById<TextView>(R.id.vipResultBtn2).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.vipResultBtn1)
                .text = getString(R.string.change_to_partner)

        } else {
            requireView().findViewById<ImageView>(R.id.vipResultIconIv)
                .setImageResource(R.drawable.status_no)
            requireView().findViewById<TextView>(R.id.vipResultTv)
                .text = getString(R.string.open_result_fail)
            requireView().findViewById<TextView>(R.id.vipResultContentTv)
                .text = getString(R.string.open_result_fail_content)
            requireView().findViewById<TextView>(R.id.vipResultBtn2).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.vipResultBtn1)
                .text = getString(R.string.pay_again)
        }

        // Listeners are set after both branches so the buttons work in either state; the hidden
        // second button simply can't be tapped.
        requireView().findViewById<TextView>(R.id.vipResultBtn1).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.vipResultBtn2).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.vipResultBtn3).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // On success this opens the partner link before closing the host; on failure the "pay
            // again" button only finishes the activity.
            R.id.vipResultBtn1 -> {
                if (isSuccess) {
                    GetLinkAddressUtils.getLinkAddress(mActivity!!, ProtocolCode.OPEN_PARTNER)
                }
                mActivity?.finish()
            }
            R.id.vipResultBtn2 -> {
                GetLinkAddressUtils.getLinkAddress(mActivity!!, ProtocolCode.CUSTOMER_SERVICE)
            }
            R.id.vipResultBtn3 -> {
                mActivity?.finish()
            }
        }
    }
}
