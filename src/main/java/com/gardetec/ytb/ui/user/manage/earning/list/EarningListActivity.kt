/*
 * Screen titled with earning_detail that places a new EarningListFragment into contentFrame of
 * earning_list_activity. actionStart opens it from any Context.
 */
package com.gardetec.ytb.ui.user.manage.earning.list

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BaseFragment

class EarningListActivity : ToolbarActivity() {
    companion object {
        fun actionStart(context: Context) {
            // The Intent carries no extras, so the fragment always starts with its default filter
            // and page 1.
            context.startActivity(Intent(context, EarningListActivity::class.java))
        }
    }

    override fun getFragment(): BaseFragment = EarningListFragment.getInstance()

    override fun getContentViewId() = R.layout.earning_list_activity

    override fun getFragmentContentId() = R.id.contentFrame

    override fun initView() {
        super.initView()

        setTitle(getString(R.string.earning_detail))
    }
}
