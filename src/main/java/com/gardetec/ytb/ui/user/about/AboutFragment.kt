/*
 * Fills the about screen. The body text is the link address looked up for ProtocolCode.YTB_ABOUT
 * through GetLinkAddressUtils, or the bundled about string when the lookup reports failure. The
 * version label is set to a fixed string.
 */
package com.gardetec.ytb.ui.user.about

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.databinding.AboutFragmentBinding
import com.gardetec.ytb.utils.GetLinkAddressUtils

class AboutFragment : BaseFragment() {

    companion object{
        fun getInstance():AboutFragment{
            return AboutFragment()
        }
    }

    override fun getLayoutView(): View {
        return AboutFragmentBinding.inflate(layoutInflater).root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // mActivity must already be set when initView runs, because it is passed with a non-null
        // assertion.
        GetLinkAddressUtils.getLinkAddress(mActivity!!, ProtocolCode.YTB_ABOUT){
            success, linkAddress ->
                requireView().findViewById<TextView>(R.id.aboutContentTv).text =if(success) linkAddress else getString(R.string.about)
        }
        requireView().findViewById<TextView>(R.id.versionTv).text = "1.0.0"
    }

}
