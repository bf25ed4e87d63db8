/*
 * Shows the user's orders in a toolbar screen. actionStart launches it, and the overrides supply a
 * MyOrderFragment, the layout and the contentFrame container. initView sets the title and shows
 * the second right toolbar icon.
 */
package com.gardetec.ytb.ui.user.order

import android.content.Context
import android.content.Intent
import android.view.View

import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.personal.ProtocolCode
import com.gardetec.ytb.utils.GetLinkAddressUtils

class MyOrderActivity : ToolbarActivity() {

    companion object {

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, MyOrderActivity::class.java))
        }
    }

    override fun getFragment(): BaseFragment {
        return MyOrderFragment.getInstance()
    }

    override fun initView() {
        super.initView()

        setTitle(getString(R.string.my_order))
        showRight2Iv(true)
    }

    /**
     * This handles taps on the icon turned on in initView. After the base handler runs, it calls
     * GetLinkAddressUtils with ProtocolCode.CUSTOMER_SERVICE.
     */
    override fun onRight2IvClick(view: View) {
        super.onRight2IvClick(view)
        GetLinkAddressUtils.getLinkAddress(this, ProtocolCode.CUSTOMER_SERVICE)
    }

    override fun getContentViewId(): Int {
        return R.layout.my_order_activity
    }

    override fun getFragmentContentId(): Int {
        return R.id.contentFrame
    }
}
