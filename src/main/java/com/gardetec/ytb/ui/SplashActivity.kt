/*
 * Shows the splash layout for one second, then opens MainActivity and finishes itself.
 */
package com.gardetec.ytb.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.gardetec.ytb.R
import com.gardetec.ytb.base.activity.BaseActivity
import com.gardetec.ytb.ui.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        // lifecycleScope cancels the delay if the activity is destroyed first, so MainActivity is
        // then not started.
        lifecycleScope.launch {
            delay(1000)
            MainActivity.actionStart(this@SplashActivity, 0)
            finish()
        }
    }
}
