/*
 * Shows the result of binding an account. start stores the binding type string in the Intent, and
 * parseIntent copies it into bindingType. createContentFragment passes that string to the
 * fragment, so parseIntent must run first. This class extends BaseNativeActivity and uses its own
 * layout.
 */
package com.gardetec.ytb.ui.user.binding.result

import android.content.Context
import android.content.Intent
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.BaseNativeActivity
import com.gardetec.ytb.base.presenter.BasePresenter

/**
 * Binding结果界面
 */
class BindingResultActivity : BaseNativeActivity() {
    companion object {
        /**
         * These constants are public so callers can pass TYPE_WE_CHAT or TYPE_ALI to start.
         */
        const val KEY_BINDING_TYPE = "binding_type"

        const val TYPE_WE_CHAT = "type_we_chat"

        const val TYPE_ALI = "type_ali"


        fun start(context: Context, bindingType: String) {
            val intent = Intent(context, BindingResultActivity::class.java).apply {
                putExtra(KEY_BINDING_TYPE, bindingType)
            }
            context.startActivity(intent)
        }
    }

    var bindingType: String = ""

    override fun createContentFragment(): BasePresenter {
        return BindingResultFragment.newInstance(bindingType)
    }

    override fun parseIntent(intent: Intent) {
        super.parseIntent(intent)
        // When the extra is missing, the screen falls back to the WeChat result.
        bindingType = intent.getStringExtra(KEY_BINDING_TYPE) ?: TYPE_WE_CHAT
    }

    override fun getLayoutResId(): Int {
        return R.layout.binding_result_activity
    }

    override fun getContentViewId(): Int {
        return R.id.contentFrame
    }
}
