/*
 * Shows invite counts for the user id held in UserStore and a short list of invited users, and
 * sends taps to the earnings, share and full-list screens. initView observes three LiveData from
 * UserManagerViewModel, then fires the count request and a first-page request for five users.
 * Results arrive asynchronously through the observers: the counts are written into text views, and
 * the list is copied into the ArrayList the adapter was built on. Because the adapter holds that
 * same instance, updates must change it in place and then notify the adapter.
 */
package com.gardetec.ytb.ui.user.manage.user

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.data.bean.partner.InviteUser
import com.gardetec.ytb.databinding.UserManageFragmentBinding
import com.gardetec.ytb.ui.user.manage.earning.EarningManageActivity
import com.gardetec.ytb.ui.user.manage.user.adapter.UserManageListAdapter
import com.gardetec.ytb.ui.user.manage.user.list.UserListActivity
import com.gardetec.ytb.utils.ShareUtils

class UserManageFragment : BaseFragment(), View.OnClickListener {

    private val viewModel : UserManagerViewModel by viewModels()

    override fun getLayoutView(): View {
        val binding = UserManageFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    companion object {
        fun getInstance(): UserManageFragment {
            return UserManageFragment()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        viewModel.userTypeCountLiveData.observe(this) {
            requireView().findViewById<TextView>(R.id.inviteSumTv).text = it.invitation
            requireView().findViewById<TextView>(R.id.vipNumberTv).text = it.member
            requireView().findViewById<TextView>(R.id.partnerNumberTv).text = it.partner
        }
        // A null list is posted when the request fails
        viewModel.userListLiveData.observe(this) {
            // An empty or null result hides the all-users link and its divider but leaves the
            // earlier rows in the adapter; INVISIBLE keeps their space in the layout.
            if (!it.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.allUserTv).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.line).visibility = View.VISIBLE
                list.clear()
                list.addAll(it)
                userManageListAdapter.notifyDataSetChanged()
            } else {
                requireView().findViewById<TextView>(R.id.allUserTv).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.line).visibility = View.INVISIBLE
            }
        }
        viewModel.getUserTypeCount()
        // Asks for page 1, user type 0 and five rows with the default desc order; the strings go
        // straight into the request map.
        viewModel.getUserList("1", "0", "5")
        requireView().findViewById<RecyclerView>(R.id.userManageRecycler).apply {
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
            adapter = userManageListAdapter
            userManageListAdapter.setEmptyView(R.layout.empty_content)
        }

        requireView().findViewById<TextView>(R.id.checkEarningTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.inviteFriendsBtn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.allUserTv).setOnClickListener(this)
    }

    /**
     * Declared before the adapter because property initializers run in order, so the list already
     * exists when the adapter is built on it.
     */
    private val list = ArrayList<InviteUser>()

    private val userManageListAdapter = UserManageListAdapter(list)

    /**
     * Each target needs the host activity, so a tap while mActivity is null does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.checkEarningTv -> if (mActivity != null) EarningManageActivity.actionStart(mActivity!!)
            R.id.inviteFriendsBtn -> if (mActivity != null) mActivity?.let { ShareUtils.showShareDialog(it) }
            R.id.allUserTv -> if (mActivity != null) UserListActivity.actionStart(mActivity!!)
        }
    }
}
