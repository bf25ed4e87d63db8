/*
 * Shows one notification's detail. The id arrives in the fragment arguments, and initView asks
 * NotifyDetailViewModel to fetch it. Two observers then react: one toggles the loading dialog, and
 * the other fills the content, time and icon views whenever a NotifyDetail is posted.
 */
package com.gardetec.ytb.ui.notify.detail

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseFragment
import com.gardetec.ytb.databinding.NotifyDetailFragmentBinding

class NotifyDetailFragment : BaseFragment() {

    companion object {
        private const val NOTIFY_ID = "notify_id"
        /**
         * Stores the id in arguments so it comes back with the fragment when the system recreates
         * it.
         */
        fun getInstance(notifyId: String): NotifyDetailFragment {
            val fragment = NotifyDetailFragment()
            val bundle = Bundle()
            bundle.putString(NOTIFY_ID, notifyId)
            fragment.arguments = bundle
            return fragment
        }
    }

    val viewModel: NotifyDetailViewModel by viewModels()

    override fun getLayoutView(): View {
        val binding = NotifyDetailFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val notifyId = arguments?.getString(NOTIFY_ID) ?: ""
        // The request starts before the observers are attached. A value posted in between is still
        // delivered, because LiveData hands its latest value to a new observer.
        viewModel.getNewsModel(notifyId)

        viewModel.loadingLiveData.observe(this) {
            if (it) showLoadingDialog() else hideLoadingDialog()
        }

        viewModel.notifyDetailLiveData.observe(this) {
            // The binding is local to getLayoutView, so views are looked up again on each emission.
            val notifyDetailContent = requireView().findViewById<TextView>(R.id.notifyDetailContent)
            // The context field is parsed as HTML, so its markup shows as styled text.
            notifyDetailContent.text = Html.fromHtml(it.context)
            val notifyDetailTime = requireView().findViewById<TextView>(R.id.notifyDetailTime)
            notifyDetailTime.text = it.createtime
            val notifyDetailImg = requireView().findViewById<ImageView>(R.id.notifyDetailImg)
            // Level 1 picks the system icon and any other level the partner icon, the same rule as
            // the list rows.
            notifyDetailImg.setImageResource(if(it.level == 1) R.drawable.messages_system else R.drawable.messages_partner)
        }
    }


}
