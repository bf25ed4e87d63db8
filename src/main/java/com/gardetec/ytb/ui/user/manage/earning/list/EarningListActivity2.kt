/*
 * Shows an earnings list whose time range and status filter arrive as intent extras. start packs
 * them into the intent. readStatusExtra turns the status code into an EarningStatus, and
 * createFragment passes the time extras and that status code to EarningListFragment. The right
 * toolbar text opens an EarningStatusPopup, and a pick there updates the label, the stored status
 * and the fragment. earningStatus is lateinit, so readStatusExtra must run before createFragment
 * or setupStatusPopup reads it.
 */
package com.gardetec.ytb.ui.user.manage.earning.list

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.PopupWindowCompat
import app.main.module.base.presenter.BasePresenter
import app.main.module.ui.user.manage.earning.list.EarningListFragment
import app.main.module.widget.popup.EarningStatusPopup
import app.main.module.widget.popup.EarningStatusPopup.EarningStatus
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.ToolbarActivity
import java.util.Date

/**
 * @description : 收益明细2
 */
class EarningListActivity2 : ToolbarActivity() {

    companion object {
        private const val TIME_STATUS = "time_status"
        private const val START_TIME_STR = "start_time_str"
        private const val END_TIME_STR = "end_time_str"
        private const val START_TIME_KEY = "start_time"
        private const val END_TIME_KEY = "end_time"
        private const val STATUS_KEY = "status"

        /**
         * Every parameter has a default, so start(context) alone opens the unfiltered list with
         * time status "0" and status "0", which readStatusExtra maps to ALL.
         */
        fun start(context : Context, timeStatus : String = "0", startTimeStr : String = "",
                  endTimeStr : String = "", startTime : Date? = null, endTime: Date? = null,
                  status: String = "0") {
            val intent = Intent(context, EarningListActivity2::class.java).apply {
                putExtra(TIME_STATUS, timeStatus)
                putExtra(START_TIME_STR, startTimeStr)
                putExtra(END_TIME_STR, endTimeStr)
                putExtra(START_TIME_KEY, startTime)
                putExtra(END_TIME_KEY, endTime)
                putExtra(STATUS_KEY, status)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only in createFragment, so the popup callback breaks if a status is picked before
     * the fragment exists.
     */
    lateinit var fragment : EarningListFragment
    private lateinit var earningStatus: EarningStatus

    override fun getLayoutId() = R.layout.universal_activity
    override fun getContainerId() = R.id.contentFrame
    override fun createFragment() : BasePresenter {
        // Missing extras fall back to the same defaults that start uses, so a bare intent still
        // builds a fragment.
        val extraTimeStatus = intent.getStringExtra(TIME_STATUS) ?: "0"
        val extraStartTimeStr = intent.getStringExtra(START_TIME_STR) ?: ""
        val extraEndTimeStr = intent.getStringExtra(END_TIME_STR) ?: ""
        // Date is Serializable, so it travels as a serializable extra. A missing key gives null,
        // and the nullable cast keeps that null.
        val extraStartTime = intent.getSerializableExtra(START_TIME_KEY) as Date?
        val extraEndTime = intent.getSerializableExtra(END_TIME_KEY) as Date?
        fragment = EarningListFragment.newInstance(extraTimeStatus, extraStartTimeStr, extraEndTimeStr, extraStartTime, extraEndTime, earningStatus.code)
        return fragment
    }

    override fun setupStatusPopup(view: TextView) {
        super.setupStatusPopup(view)
        // While the popup is open the arrow points up. The pick callback switches it back to down.
        setRightText(earningStatus.label + " ▴")
        // Drop the status picker below the toolbar
        PopupWindowCompat.showAsDropDown(EarningStatusPopup(this, earningStatus) {
            setRightText(it.label + " ▾")
            earningStatus = it
            // The fragment gets the new EarningStatus object itself, whereas createFragment passed
            // only its code.
            fragment.changeStatus(it)
        }, findViewById<Toolbar>(R.id.toolbar), 0, 0, Gravity.RIGHT)
    }

    override fun readStatusExtra(intent : Intent) {
        super.readStatusExtra(intent)
        val extraStatus = intent.getStringExtra(STATUS_KEY) ?: "0"
        // For example, the code "2" sets the text "待分成 ▾" and UN_AMOUNT. Any code outside "0" to
        // "3", such as "7", falls back to ALL, the same as "0".
        earningStatus = when (extraStatus) {
            "0" -> {
                setRightText("全部 ▾")
                EarningStatus.ALL
            }
            "1" -> {
                setRightText("已分成 ▾")
                EarningStatus.ALREADY_AMOUNT
            }
            "2" -> {
                setRightText("待分成 ▾")
                EarningStatus.UN_AMOUNT
            }
            "3" -> {
                setRightText("已退款 ▾")
                EarningStatus.REFUNDED
            }
            else -> {
                setRightText("全部 ▾")
                EarningStatus.ALL
            }
        }
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.earning_detail))
        // The right text is turned on here. Its label was already set in readStatusExtra and is
        // rewritten by each popup pick.
        showRightText(true)
        setRightTextColor(R.color.text_color_gray5)
    }
}
