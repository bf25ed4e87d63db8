package com.gardetec.ytb.ui

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.gardetec.ytb.JobTest
import com.gardetec.ytb.R
import com.gardetec.ytb.YTBApplication
import com.gardetec.ytb.ui.main.MainActivity
import com.gardetec.ytb.ui.main.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : JobTest() {

    @Test
    fun splashOpensMainWithHomeShown() {
        assertTrue(RuntimeEnvironment.getApplication() is YTBApplication)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, main.findViewById<ViewPager2>(R.id.vpMain).currentItem)
        val home = main.supportFragmentManager.fragments.single { it is HomeFragment }
        assertTrue(home.isResumed && home.requireView().isShown)
    }
}
