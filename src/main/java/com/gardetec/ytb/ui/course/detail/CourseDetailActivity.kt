/*
 * Hosts the course detail and video playback screen. start packs eleven playback and course
 * options into intent extras, handleIntent copies them into fields, and createPresenter builds a
 * CourseDetailFragment from those fields and keeps it in fragment. After that, key presses, new
 * intents, share-icon clicks and playVideo calls from outside are all forwarded to that fragment.
 * setToolbarShown lets other code toggle the toolbar.
 */
package com.gardetec.ytb.ui.course.detail

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.common.core.base.presenter.BasePresenter
import app.common.core.ui.course.detail.CourseDetailFragment
import com.easefun.polyvsdk.PolyvBitRate
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import com.gardetec.ytb.base.fragment.BasePolyvFragment
import com.gardetec.ytb.data.bean.course.CourseDetailBean

class CourseDetailActivity : ToolbarActivity() {

    /**
     * Each default below matches handleIntent's fallback for a missing extra. Apart from shipinId,
     * which start requires, each default also matches start's default argument, so an omitted
     * argument and a missing extra yield the same value.
     */
    private var shipinId: String = ""
    private var isPlayDownload: Boolean = false
    private var playId: String = ""
    private var videoId: String = ""
    private var isMustFromLocal: Boolean = false
    private var playMode: Int = BasePolyvFragment.PlayMode.PORTRAIT.value
    private var bitrate: Int = PolyvBitRate.ziDong.num
    private var startNow: Boolean = true
    private var fileType: Int = 0
    private var isVlmsOnline: Boolean = false
    private var courseDetail: CourseDetailBean? = null

    /**
     * Set only inside createPresenter. onKeyDown, onNewIntent, onRightIconClick and playVideo throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var fragment: CourseDetailFragment

    override fun createPresenter(): BasePresenter {
        return CourseDetailFragment
            .newInstance(
                shipinId,
                isPlayDownload,
                playId,
                videoId,
                isMustFromLocal,
                playMode,
                bitrate,
                startNow,
                fileType,
                isVlmsOnline,
                courseDetail
            ).also { fragment = it }
    }

    /**
     * This public wrapper lets code outside the activity show or hide the toolbar.
     */
    fun setToolbarShown(show: Boolean) {
        setToolbarVisible(show)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        shipinId = intent.getStringExtra(EXTRA_SHIPIN_ID) ?: ""
        isPlayDownload = intent.getBooleanExtra(EXTRA_IS_PLAY_DOWNLOAD, false)
        playId = intent.getStringExtra(EXTRA_PLAY_ID) ?: ""
        // From here through isVlmsOnline the keys are inline literals rather than constants. Each
        // one must stay identical to its literal in start, or the value quietly falls back to its
        // default.
        videoId = intent.getStringExtra("value") ?: ""
        isMustFromLocal = intent.getBooleanExtra("is_must_from_Local", false)
        playMode = intent.getIntExtra("playMode", BasePolyvFragment.PlayMode.PORTRAIT.value)
        bitrate = intent.getIntExtra("bitrate", PolyvBitRate.ziDong.num)
        startNow = intent.getBooleanExtra("startNow", true)
        fileType = intent.getIntExtra("file_type", 0)
        isVlmsOnline = intent.getBooleanExtra("is_vlms_online", false)
        // This is null when no course detail was passed, which is also start's default.
        courseDetail = intent.getParcelableExtra(EXTRA_COURSE_DETAIL)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // When the fragment reports the key as handled, true is returned and the activity's
        // default key handling is skipped. Otherwise the normal path runs.
        if (fragment.handleKeyDown(keyCode)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is handed to the fragment so that it can react while this instance stays
        // on screen.
        fragment.handleNewIntent(intent)
    }

    override fun initViews() {
        super.initViews()
        title = getString(R.string.course_detail)
        setRightIconVisible(true)
        setRightIcon(R.drawable.kcxq_fx)
    }

    override fun onRightIconClick(view: View) {
        super.onRightIconClick(view)
        // This is the share icon configured in initViews; its click runs the fragment's share
        // action.
        fragment.onShareClick()
    }

    /**
     * Other code can switch the playing video by id without starting a new activity.
     */
    fun playVideo(vId: String) {
        fragment.playVideo(vId)
    }

    override fun getLayoutId(): Int {
        return R.layout.universal_activity
    }

    override fun getFrameId(): Int {
        return R.id.contentFrame
    }

    companion object {
        private const val EXTRA_SHIPIN_ID = "shipin_id"
        private const val EXTRA_IS_PLAY_DOWNLOAD = "is_play_download"
        private const val EXTRA_PLAY_ID = "play_id"
        private const val EXTRA_COURSE_DETAIL = "course_detail"


        /**
         * Only context and shipinId must be given. courseDetail is attached as a Parcelable extra
         * and may be null.
         */
        fun start(
            context: Context,
            shipinId: String,
            isPlayDownload: Boolean = false,
            playId: String = "",
            videoId: String = "",
            isMustFromLocal: Boolean = false,
            playMode: Int = BasePolyvFragment.PlayMode.PORTRAIT.value,
            bitrate: Int = PolyvBitRate.ziDong.num,
            startNow: Boolean = true,
            fileType: Int = 0,
            isVlmsOnline: Boolean = false,
            courseDetail: CourseDetailBean? = null
        ) {
            Intent(context, CourseDetailActivity::class.java).apply {
                putExtra(EXTRA_SHIPIN_ID, shipinId)
                putExtra(EXTRA_IS_PLAY_DOWNLOAD, isPlayDownload)
                putExtra(EXTRA_PLAY_ID, playId)
                putExtra("value", videoId)
                putExtra("is_must_from_Local", isMustFromLocal)
                putExtra("playMode", playMode)
                putExtra("bitrate", bitrate)
                putExtra("startNow", startNow)
                putExtra("file_type", fileType)
                putExtra("is_vlms_online", isVlmsOnline)
                putExtra(EXTRA_COURSE_DETAIL, courseDetail)
                context.startActivity(this)
            }
        }
    }
}
