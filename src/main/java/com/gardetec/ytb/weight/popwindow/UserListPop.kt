/*
 * Shows a popup menu of five user filters and reports the chosen filter back through a callback.
 * The constructor takes the current UserStatus, highlights its row in the main color, and routes
 * every row's click to onClick. A click only records the new status and dismisses. The dismiss
 * listener then passes userStatus to block, so the callback runs on any dismissal, including a tap
 * outside, where it receives the unchanged starting status.
 */
package com.gardetec.ytb.weight.popwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gardetec.ytb.R

class UserListPop(val context : Context,private var userStatus: UserStatus,private val block: (status: UserStatus) -> Unit) : PopupWindow(context),View.OnClickListener {
    lateinit var allTv : TextView
    lateinit var normalUserTv : TextView
    lateinit var vipTv : TextView
    lateinit var partnerTv : TextView
    lateinit var vipAndPartnerTv : TextView
    /**
     * Order matters here: contentView must be inflated before initView looks up its rows, and the
     * lateinit fields must be set before initAction uses them.
     */
    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT//设置弹出框的宽和高
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // With outside touches enabled, tapping elsewhere dismisses the popup, which still runs
        // the dismiss listener below.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))//设置背景为透明色
        this.contentView = LayoutInflater.from(context).inflate(R.layout.user_list_pop,null)
        this.setOnDismissListener {
            block.invoke(userStatus)
        }
        initView()
        initAction()
    }
    private fun initView(){
        allTv = contentView.findViewById(R.id.allTv)
        normalUserTv = contentView.findViewById(R.id.normalUserTv)
        vipTv = contentView.findViewById(R.id.vipTv)
        partnerTv = contentView.findViewById(R.id.partnerTv)
        vipAndPartnerTv = contentView.findViewById(R.id.vipAndPartnerTv)
    }
    private fun initAction(){
        allTv.setOnClickListener(this)
        normalUserTv.setOnClickListener(this)
        vipTv.setOnClickListener(this)
        partnerTv.setOnClickListener(this)
        vipAndPartnerTv.setOnClickListener(this)
        // Only the row matching the starting status is recolored, and the others keep their layout
        // color. No recoloring follows a click because the click dismisses the popup at once.
        when(userStatus){
            UserStatus.ALL -> {
                allTv.setTextColor(ContextCompat.getColor(context,R.color.main))
            }
            UserStatus.NORMAL_USER -> {
                normalUserTv.setTextColor(ContextCompat.getColor(context,R.color.main))
            }
            UserStatus.VIP -> {
                vipTv.setTextColor(ContextCompat.getColor(context,R.color.main))
            }
            UserStatus.PARTNER -> {
                partnerTv.setTextColor(ContextCompat.getColor(context,R.color.main))
            }
            UserStatus.VIP_AND_PARTNER -> {
                vipAndPartnerTv.setTextColor(ContextCompat.getColor(context,R.color.main))
            }
        }
    }

    /**
     * An id outside the five rows leaves userStatus as it was, but the popup still dismisses and
     * reports that status.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.allTv -> {
                userStatus = UserStatus.ALL
            }
            R.id.normalUserTv -> {
                userStatus = UserStatus.NORMAL_USER
            }
            R.id.vipTv -> {
                userStatus = UserStatus.VIP
            }
            R.id.partnerTv -> {
                userStatus = UserStatus.PARTNER
            }
            R.id.vipAndPartnerTv -> {
                userStatus = UserStatus.VIP_AND_PARTNER
            }
        }
        dismiss()
    }

    /**
     * Each value carries a display label from userString and a code from userType, running from
     * "0" for ALL up to "4" for VIP_AND_PARTNER.
     */
    enum class UserStatus{
        ALL {
            override fun userString(): String {
                return "全部"
            }
            override fun userType(): String {
                return "0"
            }
        },
        NORMAL_USER {
            override fun userString(): String {
                return "普通用户"
            }

            override fun userType(): String {
                return "1"
            }
        },
        VIP {
            override fun userString(): String {
                return "会员"
            }

            override fun userType(): String {
                return "2"
            }
        },
        PARTNER {
            override fun userString(): String {
                return "合伙人"
            }

            override fun userType(): String {
                return "3"
            }
        },
        VIP_AND_PARTNER {
            override fun userString(): String {
                return "会员/合伙人"
            }

            override fun userType(): String {
                return "4"
            }
        };
        /**
         * Both are abstract, so every constant must override them, and a new constant without both
         * does not compile.
         */
        abstract fun userString() : String
        abstract fun userType() : String
    }
}
