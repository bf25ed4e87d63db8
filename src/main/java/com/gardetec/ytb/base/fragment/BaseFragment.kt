package com.gardetec.ytb.base.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.gardetec.ytb.base.activity.BaseNativeActivity

/**
 * 封装一个Fragment基类
 *
 */
abstract class BaseFragment : Fragment() {
    var mActivity: BaseNativeActivity? = null
        protected set

    /**
     * Returns the root view itself, and onCreateView hands it back unchanged without using the
     * inflater or container.
     */
    protected abstract fun getLayoutView(): View
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mActivity stays null if the host is not a BaseNativeActivity, so the loading-dialog
        // helpers then do nothing and return null.
        if (context is BaseNativeActivity) {
            mActivity = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getLayoutView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the fragment keeps no reference to the activity after it is destroyed.
        mActivity = null
    }

    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    /**
     * Observes the values that [data] takes from now on. A view model outlives its fragment when the
     * screen is recreated (a rotation); the page or event it last held was for the fragment before,
     * whose rows and positions this one does not have.
     */
    protected fun <T> observeNew(data: LiveData<T>, observer: Observer<in T>) {
        // A kept value is handed to a new observer first, once.
        var kept = data.value != null
        data.observe(this) { if (kept) kept = false else observer.onChanged(it) }
    }

    protected fun showLoadingDialog(): Unit? {
        return mActivity?.showLoadingDialog()
    }

    fun hideLoadingDialog(): Dialog? {
        return mActivity?.hideLoadingDialog()

    }
}
