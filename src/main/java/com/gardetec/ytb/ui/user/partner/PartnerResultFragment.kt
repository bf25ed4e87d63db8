/*
 * Result page with two buttons: inviting friends opens the share dialog, and going back home
 * starts MainActivity with 0 as its second argument.
 */
package com.gardetec.ytb.ui.user.partner

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.databinding.PartnerResultFragmentBinding
import com.gardetec.ytb.ui.main.MainActivity
import com.gardetec.ytb.utils.ShareUtils

class PartnerResultFragment : BaseFragment(), View.OnClickListener {

    companion object {
        fun getInstance(): PartnerResultFragment {
            return PartnerResultFragment()
        }
    }

    /**
     * Only the binding's root is kept, so the click targets are looked up again by id.
     */
    override fun getLayoutView() = PartnerResultFragmentBinding.inflate(layoutInflater).root


    override fun initView(view: View, savedInstanceState: Bundle?) {
        // requireView throws if the fragment has no view yet, so this relies on initView running
        // after the view has been created.
        requireView().findViewById<TextView>(R.id.inviteFriendsTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.backHomeTv).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.inviteFriendsTv -> {
                // Both actions need the host activity, so the click does nothing when mActivity is
                // null.
                mActivity?.let {
                    ShareUtils.showShareDialog(it)
                }
            }
            R.id.backHomeTv -> {
                mActivity?.let {
                    MainActivity.actionStart(it, 0)
                }
            }
        }
    }
}
