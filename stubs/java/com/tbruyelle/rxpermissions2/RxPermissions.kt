/*
 * Stand-in for a small runtime-permission library on RxJava 2 (not served by any registry). It is a
 * working stand-in: isGranted checks the permission for real, and request() asks the system through a
 * headless Fragment added to the given Activity or Fragment (the Activity Result API), then emits once
 * whether all the permissions were granted. When all are granted already, it emits true at once.
 */
package com.tbruyelle.rxpermissions2

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable

class RxPermissions private constructor(
    private val context: () -> Context,
    private val fragmentManager: () -> FragmentManager
) {
    constructor(activity: FragmentActivity) : this({ activity }, { activity.supportFragmentManager })

    constructor(fragment: Fragment) : this({ fragment.requireContext() }, { fragment.childFragmentManager })

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED

    /** Emits once: true when every permission is granted (asking the person for the missing ones). */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        val missing = permissions.filterNot { isGranted(it) }
        if (missing.isEmpty()) {
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            requester().ask(missing.toTypedArray()) { granted ->
                emitter.onNext(granted)
                emitter.onComplete()
            }
        }
    }

    private fun requester(): RequestFragment {
        val manager = fragmentManager()
        return manager.findFragmentByTag(TAG) as RequestFragment?
            ?: RequestFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
    }

    /** Headless fragment that holds the system permission request and hands its answer back. */
    class RequestFragment : Fragment() {
        private val answers = ArrayDeque<(Boolean) -> Unit>()
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            answers.removeFirstOrNull()?.invoke(result.isNotEmpty() && result.values.all { it })
        }

        fun ask(permissions: Array<String>, answer: (Boolean) -> Unit) {
            answers.addLast(answer)
            launcher.launch(permissions)
        }
    }

    companion object {
        private const val TAG = "RxPermissions"
    }
}
