/*
 * Shows a paged list of invited users that can be filtered by status and sorted by registration
 * time. Every query goes through viewModel.getUserList with the current page, status, page size
 * and order. Results arrive in userListLiveData, whose observer replaces or extends the shared
 * list depending on page. Filter and sort changes reset page to 1 before requesting. Load-more
 * requests reuse the page counter, which each non-null result advances.
 */
package com.gardetec.ytb.ui.user.manage.user.list

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.partner.InviteUser
import com.gardetec.ytb.databinding.UserListFragmentBinding
import com.gardetec.ytb.ui.user.manage.user.UserManagerViewModel
import com.gardetec.ytb.ui.user.manage.user.adapter.UserManageListAdapter
import com.gardetec.ytb.weight.popwindow.UserListPop

class UserListFragment : BaseFragment() {

    companion object {
        fun getInstance(): UserListFragment {
            return UserListFragment()
        }
    }

    private val viewModel by viewModels<UserManagerViewModel>()
    private val list = arrayListOf<InviteUser>()
    /**
     * The adapter wraps the same list instance that the observer mutates, so changes appear only
     * after notifyDataSetChanged. Passing false inverts the row striping.
     */
    private val userManageListAdapter = UserManageListAdapter(list, false)
    /**
     * The next page to request. It starts at 1 and is incremented after each delivered result.
     */
    private var page = 1
    private var pageSize = 20
    private var userStatus = UserListPop.UserStatus.ALL
    /**
     * Sort order sent to the view model. The registration-time header toggles it between desc and
     * asc.
     */
    private var orderBy = "desc"

    override fun getLayoutView(): View {
        return UserListFragmentBinding.inflate(layoutInflater).root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // The loading dialog follows the view model's loading flag.
        viewModel.loadingLiveData.observe(this) {
            if (it) showLoadingDialog()
            else hideLoadingDialog()
        }

        observeNew(viewModel.userListLiveData) {
            // A null result marks the load as failed so it can be retried. page stays unchanged,
            // so the retry asks for the same page.
            if (it == null) {
                userManageListAdapter.loadMoreModule.loadMoreFail()
                return@observeNew
            }
            // Page 1 means a fresh query (initial load, filter change or sort change), so the old
            // rows are dropped first.
            if (page == 1) list.clear()
            list.addAll(it)
            // Suppose pageSize is 20. A short page such as 13 rows ends load-more, while a full
            // page of 20 keeps it open.
            page++
            if (it.size < pageSize) userManageListAdapter.loadMoreModule.loadMoreEnd()
            else userManageListAdapter.loadMoreModule.loadMoreComplete()
            userManageListAdapter.notifyDataSetChanged()
        }

        //初始化数据
        viewModel.getUserList(page.toString(), userStatus.userType(), pageSize.toString(), orderBy)

        requireView().findViewById<RecyclerView>(R.id.userListRecycler).layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.userListRecycler).adapter = userManageListAdapter
        userManageListAdapter.setEmptyView(R.layout.empty_content)
        // Load-more requests the current page with the current filter and order.
        userManageListAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getUserList(
                page.toString(),
                userStatus.userType(),
                pageSize.toString(),
                orderBy
            )
        }

        // Shows the status popup below statusText with the arrow turned up. The callback receives
        // the chosen status.
        requireView().findViewById<LinearLayout>(R.id.statusLl).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.statusIv).setImageResource(R.drawable.time_combo_up2)
            PopupWindowCompat.showAsDropDown(
                UserListPop(mActivity!!, userStatus) {
                    // Resetting page before the request makes the observer clear the list when the
                    // result arrives.
                    page = 1
                    userStatus = it
                    viewModel.getUserList(
                        page.toString(),
                        userStatus.userType(),
                        pageSize.toString(),
                        orderBy
                    )
                    requireView().findViewById<ImageView>(R.id.statusIv).setImageResource(R.drawable.time_combo_down1)
                    requireView().findViewById<TextView>(R.id.statusText).text = userStatus.userString()
                    requireView().findViewById<TextView>(R.id.statusText).setTextColor(ContextCompat.getColor(mActivity!!, R.color.main))
                }, requireView().findViewById<TextView>(R.id.statusText), 0, 0, Gravity.RIGHT
            )
        }

        requireView().findViewById<LinearLayout>(R.id.registerTimeLl).setOnClickListener {
            // The icon is chosen from the order before it toggles. The order then flips and the
            // query restarts from page 1.
            requireView().findViewById<ImageView>(R.id.registerTimeIv).setImageResource(if (orderBy == "desc") R.drawable.time_combo_up_down2 else R.drawable.time_combo_up_down1)
            orderBy = if (orderBy == "desc") "asc" else "desc"
            page = 1
            viewModel.getUserList(page.toString(), userStatus.userType(), pageSize.toString(), orderBy)
        }

    }

}
