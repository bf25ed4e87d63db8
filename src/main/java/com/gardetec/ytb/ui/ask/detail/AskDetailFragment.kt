/*
 * Shows the detail screen for one question. It reads the question id from the arguments, asks the
 * view model to load it, and then reacts to the view model's LiveData streams to draw the
 * question, the answer, the collection state, loading and warning dialogs. Clicks are passed to
 * the view model, or open the search screen. Photo capture starts only after checkLiveData emits,
 * and the OCR text opens a search. mAskInfo is shared state: askInfoLiveData fills it,
 * collectionLiveData updates its collect_status, and the click handlers and share dialog read it.
 */
package com.gardetec.ytb.ui.ask.detail

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import com.gardetec.ytb.R
import com.gardetec.ytb.base.fragment.BaseOCRFragment
import com.gardetec.ytb.data.bean.ask.AskInfo
import com.gardetec.ytb.data.store.UserStore
import com.gardetec.ytb.databinding.AskDetailFragmentBinding
import com.gardetec.ytb.ui.ask.search.AskSearchActivity
import com.gardetec.ytb.ui.user.vip.VipActivity
import com.gardetec.ytb.utils.ShareUtils
import com.gardetec.ytb.weight.dialog.CommonAlertDialog
import com.gardetec.ytb.weight.view.WordImgTextView

class AskDetailFragment: BaseOCRFragment(), View.OnClickListener {
    private val viewModel by viewModels<AskDetailViewModel>()

    companion object {
        private const val ASK_ID = "ask_id"
        // Stores the id under ASK_ID. initView reads it back and falls back to an empty string if
        // it is absent.
        fun getInstance(id: String): AskDetailFragment {
           val fragment = AskDetailFragment()
            val bundle = Bundle()
            bundle.putString(ASK_ID, id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set only when a best-answer request returns null and the VIP screen opens. onResume clears
     * it only if the user is a member by then, so it stays set across later resumes until that is
     * true.
     */
    private var isBackVip = false

    /**
     * Null until askInfoLiveData first emits. Until then, clicks on see-answer and collection send
     * an empty id.
     */
    private var mAskInfo: AskInfo? = null
    override fun resultOCR(result: String) {
        AskSearchActivity.actionStart(mActivity!!, result, "1") // 拍照识别的结果，按 ocr 搜索
    }

    override fun getLayoutView(): View {
        val binding = AskDetailFragmentBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        // An empty string still reaches getAskInfo and, later, VipActivity.
        val askId = arguments?.getString(ASK_ID) ?: ""
        viewModel.getAskInfo(askId) // 获取问题详情
        // Every observer below uses the fragment itself as lifecycle owner.
        viewModel.loadingLiveData.observe(this) {
                 if (it) showLoadingDialog() else hideLoadingDialog()
        }

        viewModel.checkLiveData.observe(this) {
            // 检测通过了，这时才可拍照
            startOCR()
        }

        // A failed photo check shows the error's message. Confirming the dialog sends the user to
        // the VIP screen.
        viewModel.checkErrorLiveData.observe(this) {
            CommonAlertDialog.Builder(mActivity!!)
                .setTitle(getString(R.string.warm_tips))
                .setContent(it.message)
                .setContentGravity(Gravity.CENTER)
                .setConfirmListener {
                    VipActivity.actionStart(mActivity!!)
                }
                .build().show()
        }


        viewModel.askInfoLiveData.observe(this) { // 问题详情加载完成后，设置收藏状态和内容
            mAskInfo = it
            // Only the value 1 counts as collected. The click handler and the share dialog use the
            // same rule, so all three agree on the state.
            requireView().findViewById<TextView>(R.id.askCollectionTv).isSelected = it.collect_status == 1 // 设置收藏状态
            // 设置问题内容
            requireView().findViewById<WordImgTextView>(R.id.askContentTv).setImgText(mActivity!!, it.context)
            // When an answer exists, the answer group is left alone until seeAnswerTv is tapped
            // and bestAnswerLiveData emits.
            if (!it.isExistAnswer) { // 没有答案时，直接显示暂无最佳答案
                requireView().findViewById<WordImgTextView>(R.id.answerContentTv).text = "暂无最佳答案"
                requireView().findViewById<Group>(R.id.answerGroup).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.seeAnswerTv).visibility = View.GONE
            }
        }

        viewModel.collectionLiveData.observe(this) {
            requireView().findViewById<TextView>(R.id.askCollectionTv).isSelected = it
            // Keeps the cached status in step, so the next tap toggles the other way. If the
            // question has not loaded yet, nothing is stored.
            mAskInfo?.collect_status = if (it) 1 else 0
        }

        viewModel.collectionErrorLiveData.observe(this) {
            CommonAlertDialog.Builder(mActivity!!)
                .setTitle(getString(R.string.warm_tips))
                .setContent(it.message)
                .setContentGravity(Gravity.CENTER)
                .setConfirmListener {
                    VipActivity.actionStart(mActivity!!)
                }
                .build().show()
        }


        // A null answer is taken as lacking permission.
        viewModel.bestAnswerLiveData.observe(this) {
            if (it == null) { // 没有权限查看答案，跳转到VIP页面
                isBackVip = true // 标记从VIP页面返回后重新获取答案
                // Passes the id from the arguments, while the retry in onResume uses mAskInfo's
                // id.
                VipActivity.actionStart(mActivity!!, askId)
            } else { // 当前的状态就是的查看最佳答案的状态
                requireView().findViewById<Group>(R.id.answerGroup).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.seeAnswerTv).visibility = View.GONE
                requireView().findViewById<WordImgTextView>(R.id.answerContentTv).setImgText(mActivity!!, it.context)
                // 保存到问题数据库
                if (mAskInfo != null) viewModel.doInsertQuestionDB(mAskInfo!!)
            }
        }

        // Shows the given message in the answer slot, with the same visibility swap as a
        // successful answer.
        viewModel.noAnswerLiveData.observe(this) {
            requireView().findViewById<WordImgTextView>(R.id.answerContentTv).text = it
            requireView().findViewById<Group>(R.id.answerGroup).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.seeAnswerTv).visibility = View.GONE
        }

        requireView().findViewById<View>(R.id.searchLl).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgSearch).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.seeAnswerTv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.askCollectionTv).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.searchLl -> {
                // 跳转到问题搜索页面
                mActivity?.run {
                    AskSearchActivity.actionStart(this, "", "3")
                }

            }

            R.id.imgSearch -> { // 点击拍照
                viewModel.checkCanPhoto()
            }

            R.id.seeAnswerTv -> { // 点击查看最佳答案
                viewModel.getBestAnswer(mAskInfo?.id ?: "")
            }

            R.id.askCollectionTv -> {
                // 收藏或取消收藏
                if (mAskInfo?.collect_status != 1) {
                    // The text sent is what the content view currently shows, not a field of
                    // mAskInfo.
                    viewModel.askCollection(mAskInfo?.id ?: "", requireView().findViewById<WordImgTextView>(R.id.askContentTv).text.toString())
                } else {
                    viewModel.delCollectionAskId(mAskInfo?.id ?: "")
                }

            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Both conditions are needed. For example, a user who returns from the VIP screen without
        // becoming a member keeps isBackVip true, and no request is sent.
        if (UserStore.isMember() && isBackVip) {
            isBackVip = false
            viewModel.getBestAnswer(mAskInfo?.id ?: "")
        }
    }

    fun showShareDialog() {
        // Anything but 1 counts as uncollected, here and in the callback below.
        ShareUtils.showAskShareDialog(mActivity!!, mAskInfo?.collect_status != 1) {
            val collectStatus = mAskInfo?.collect_status
            val id = mAskInfo?.id ?: ""
            if (collectStatus == 1) { // 已收藏，点击后取消收藏
                viewModel.delCollectionAskId(id)
            } else { // 未收藏，点击后收藏
                viewModel.askCollection(id, requireView().findViewById<WordImgTextView>(R.id.askContentTv).text.toString())
            }
        }
    }
}
