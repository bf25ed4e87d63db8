/*
 * Drives voice search through Robolectric by sending raw touch events to the voice buttons and
 * advancing the main looper's clock by hand. hold and release make a press that outlasts the
 * long-press time and a lift at a chosen height. touch sends single MOVE or CANCEL events in
 * between, and speakDialog reads the voice dialog back from the latest shown dialog.
 * MyRecognizer.say is called before a hold or retry with the phrase later checks expect, and
 * idleFor gives the dialog's timers the time they need. The tests cover home, the detail and
 * search screens, slide-up and system cancels, silence with a retry, and a mode change.
 */
package com.gardetec.ytb.search

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer
import com.gardetec.ytb.JobTest
import com.gardetec.ytb.R
import com.gardetec.ytb.ui.ask.detail.AskDetailActivity
import com.gardetec.ytb.ui.ask.search.AskSearchActivity
import com.gardetec.ytb.ui.main.MainActivity
import com.gardetec.ytb.weight.dialog.CommonAlertDialog
import com.gardetec.ytb.weight.dialog.ProtocolDialog
import com.gardetec.ytb.weight.dialog.SpeakDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoiceSearchTest : JobTest() {

    /**
     * Moves the main looper's clock forward by ms and runs every task due in that span, so timers
     * and delayed posts fire without real waiting.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun touch(view: View, action: Int, y: Float) {
        // The same now serves as down time and event time. x stays at 10, so only y differs
        // between the events of one press.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, y, 0))
    }

    /** The finger goes down on [view] and stays there past the long-press time. */
    private fun hold(view: View) {
        // y 100 is the reference height that release and the slide-up moves measure from.
        touch(view, MotionEvent.ACTION_DOWN, 100f)
        // 800 ms of looper time goes past the long-press timeout, so the view's long-press
        // callback has run before the caller continues.
        idleFor(800)
    }

    /** The finger lifts, [up] dp above where it went down. */
    private fun release(view: View, up: Float = 0f) {
        // dp are turned into pixels with the screen density: at density 2, release(view, 60f)
        // lifts at 100 − 120 = −20, above the view's top edge.
        touch(view, MotionEvent.ACTION_UP, 100f - up * view.resources.displayMetrics.density)
    }

    private fun confirmDialog(): String {
        // This helper does not wait, unlike the one in the photo test: the dialog must already be
        // showing when it is called.
        val dialog = ShadowDialog.getLatestDialog() as CommonAlertDialog
        assertTrue(dialog.isShowing)
        val content = dialog.findViewById<TextView>(R.id.tvContent).text.toString()
        dialog.findViewById<TextView>(R.id.tvConfirm).performClick()
        return content
    }

    /**
     * as? gives null when the latest dialog is some other type, which is how a test checks that no
     * speak dialog opened.
     */
    private fun speakDialog() = ShadowDialog.getLatestDialog() as? SpeakDialog

    private fun SpeakDialog.shown(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun holdingTheVoiceButtonOnHomeSearchesWhatWasSaid() {
        // No permission is granted beforehand, so the first hold leads to the microphone request
        // instead of listening.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // The first-run consent is agreed to first.
        ShadowDialog.getShownDialogs().single { it is ProtocolDialog }.findViewById<View>(R.id.agreeProtocolDialog).performClick()
        val voice = main.get().findViewById<View>(R.id.voiceImg)
        // The first hold asks for the microphone: the app's own explanation, then the system.
        hold(voice)
        release(voice)
        // The app's explanation is confirmed first; answerPermission then answers the system
        // request with a grant.
        assertTrue(confirmDialog().contains("麦克风权限"))
        answerPermission(main.get(), true)
        // A hold that had to ask opens no speak dialog; the person holds again.
        idleFor(500)
        // The latest dialog is still the explanation dialog, so the null means no speak dialog was
        // created.
        assertNull(speakDialog())

        // The phrase is set before the hold, so it is in place when listening starts.
        MyRecognizer.say("光合作用的场所")
        hold(voice)
        val dialog = speakDialog()!!
        assertTrue(dialog.isShowing)
        // While the finger is down, the button label shows the release-to-search prompt.
        assertEquals("松开搜索", dialog.shown(R.id.speakSearchTv))
        // 1500 ms of looper time lets the recognized phrase reach the dialog's text view.
        idleFor(1500)
        assertEquals("光合作用的场所", dialog.shown(R.id.speakTextTv))
        // Lifting at the same height it went down closes the dialog and searches the phrase.
        release(voice)

        assertFalse(dialog.isShowing)
        val next = shadowOf(main.get()).nextStartedActivity
        main.pause().stop().destroy()
        assertEquals(AskSearchActivity::class.java.name, next.component?.className)
        val search = Robolectric.buildActivity(AskSearchActivity::class.java, next).setup()
        val recycler = search.get().findViewById<RecyclerView>(R.id.askSearchRecycler)
        assertTrue(waitUntil { titles(recycler).isNotEmpty() })
        assertEquals("光合作用的场所是什么？写出光合作用的总反应式。", titles(recycler).first())
        search.pause().stop().destroy()
    }

    @Test
    fun slidingUpCancelsAndTheNextHoldSearches() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val detail = Robolectric.buildActivity(AskDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AskDetailActivity::class.java).putExtra("search_id", "1012")).setup()
        settle()
        val voice = detail.get().findViewById<View>(R.id.voiceImg)

        MyRecognizer.say("洋务运动")
        hold(voice)
        val dialog = speakDialog()!!
        idleFor(600)
        // A MOVE 60 dp above the down point puts the press in its cancel zone, so the tip shows
        // and the label asks the person to lift to cancel.
        touch(voice, MotionEvent.ACTION_MOVE, 100f - 60 * voice.resources.displayMetrics.density)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.cancelTipsTv).visibility)
        assertEquals("松开手指，取消搜索", dialog.shown(R.id.speakSearchTv))
        // Lifting while still 60 dp up cancels: the dialog closes and, even after 2 s, no search
        // screen starts.
        release(voice, 60f)
        assertFalse(dialog.isShowing)
        idleFor(2000)
        assertNull(shadowOf(detail.get()).nextStartedActivity)

        MyRecognizer.say("洋务运动")
        // A second plain hold, with the phrase set again, does search.
        hold(voice)
        idleFor(1000)
        release(voice)
        val next = shadowOf(detail.get()).nextStartedActivity
        detail.pause().stop().destroy()
        assertEquals(AskSearchActivity::class.java.name, next.component?.className)
        // The search screen's search_id extra carries the spoken phrase itself, not a numeric id
        // like the 1012 used to open this screen.
        assertEquals("洋务运动", next.getStringExtra("search_id"))
    }

    @Test
    fun aTapModeSetAfterTheCancelPromptShowsThePromptAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val voice = open(AskSearchActivity::class.java).findViewById<View>(R.id.voiceImg)
        hold(voice)
        val dialog = speakDialog()!!
        // The press is left in the slide-up state without a release, so the mode change below
        // starts from the cancel prompt.
        touch(voice, MotionEvent.ACTION_MOVE, 100f - 60 * voice.resources.displayMetrics.density)
        // Switching to tap mode must undo the cancel prompt: the text view comes back and the tip
        // becomes invisible, not gone.
        dialog.setType(SpeakDialog.VoiceType.CLICK_START)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.speakTextTv).visibility)
        assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.cancelTipsTv).visibility)
    }

    @Test
    fun aHoldTheSystemTakesAwayEndsWithoutASearch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val search = open(AskSearchActivity::class.java)
        settle()
        val voice = search.findViewById<View>(R.id.voiceImg)
        MyRecognizer.say("洋务运动")
        hold(voice)
        val dialog = speakDialog()!!
        // ACTION_CANCEL is sent when the system takes a press away; the dialog must close with no
        // lift.
        touch(voice, MotionEvent.ACTION_CANCEL, 100f)
        assertFalse(dialog.isShowing)
        // The same on the dialog's own button, held after a tap that heard nothing.
        idleFor(500)
        // A tap opens the dialog in listening mode. The 2000 ms that follow pass with no phrase
        // set, before the phrase is set and the dialog's own button is held.
        voice.performClick()
        val again = speakDialog()!!
        idleFor(2000)
        MyRecognizer.say("洋务运动")
        val button = again.findViewById<View>(R.id.speakSearchTv)
        hold(button)
        touch(button, MotionEvent.ACTION_CANCEL, 100f)
        assertFalse(again.isShowing)
        idleFor(2000)
        // An empty search box after 2 s shows that neither cancelled press searched the phrase.
        assertEquals("", search.findViewById<EditText>(R.id.searchEt).text.toString())
    }

    @Test
    fun silenceAsksAgainAndATapRetriesInTheSearchScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val search = Robolectric.buildActivity(AskSearchActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AskSearchActivity::class.java)).setup()
        settle()
        // A tap (not a hold) listens until the person stops talking.
        search.get().findViewById<View>(R.id.voiceImg).performClick()
        val dialog = speakDialog()!!
        // 2000 ms of silence makes the dialog show its hear-again message while it stays open for
        // a retry.
        idleFor(2000)
        assertEquals("抱歉，没有听清，请再说一遍", dialog.shown(R.id.speakTextTv))
        assertTrue(dialog.isShowing)

        MyRecognizer.say("为什么我国东部地区夏季多雨")
        // Tapping the dialog's button retries. 3000 ms later the dialog has closed and the phrase
        // is in the search box.
        dialog.findViewById<View>(R.id.speakSearchTv).performClick()
        idleFor(3000)
        assertFalse(dialog.isShowing)
        assertEquals("为什么我国东部地区夏季多雨", search.get().findViewById<EditText>(R.id.searchEt).text.toString())
        val recycler = search.get().findViewById<RecyclerView>(R.id.askSearchRecycler)
        assertTrue(waitUntil { titles(recycler).isNotEmpty() })
        // The first title adds a question mark to the spoken phrase, so this checks the matching
        // question rather than an exact echo.
        assertEquals("为什么我国东部地区夏季多雨？", titles(recycler).first())
        search.pause().stop().destroy()
    }
}
