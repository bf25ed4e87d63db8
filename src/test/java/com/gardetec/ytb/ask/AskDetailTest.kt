/*
 * Covers the question detail screen: what a non-member and a member see when asking for the
 * answer, the visit recorded in the local database, and collecting from both the page's button and
 * the share dialog. Each test opens the screen through AskDetailActivity.actionStart from a blank
 * activity, so the intent carries exactly what callers put in. Each open waits for the question
 * text before acting. Visit history is emptied before every test.
 */
package com.gardetec.ytb.ask

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardetec.ytb.JobTest
import com.gardetec.ytb.R
import com.gardetec.ytb.data.db.AppDatabase
import com.gardetec.ytb.ui.ask.detail.AskDetailActivity
import com.gardetec.ytb.ui.ask.search.AskSearchActivity
import com.gardetec.ytb.ui.user.vip.VipActivity
import com.gardetec.ytb.weight.dialog.ShareDialog
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AskDetailTest : JobTest() {

    @Before
    fun newUser() {
        // The database instance outlives each test's app: start with an empty history.
        runBlocking { AppDatabase.getInstance().askInfoDao().deleteAll() }
    }

    /** The detail screen as a search result, a hot question or a collection opens it. */
    private fun openDetail(id: String): AskDetailActivity {
        // A bare Activity is the caller, so the started intent comes from actionStart alone.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AskDetailActivity.actionStart(from, id)
        val intent = shadowOf(from).nextStartedActivity
        val detail = Robolectric.buildActivity(AskDetailActivity::class.java, intent).setup().get()
        // Returns only once the question text has arrived from the server.
        assertTrue(waitUntil { text(detail, R.id.askContentTv).isNotEmpty() })
        return detail
    }

    private fun text(detail: AskDetailActivity, id: Int) = detail.findViewById<TextView>(id).text.toString()

    private fun collected(detail: AskDetailActivity) = detail.findViewById<View>(R.id.askCollectionTv).isSelected

    /** Taps the share icon and, in the dialog, the entry named [name]. */
    private fun shareDialogEntry(detail: AskDetailActivity, name: String) {
        // The right icon opens the share dialog, whose recycler is laid out by hand so its entries
        // exist as children. The entry whose trimmed label equals name is clicked, and single
        // fails if none or several match.
        detail.findViewById<View>(R.id.rightIv).performClick()
        assertTrue(waitUntil { (ShadowDialog.getLatestDialog() as? ShareDialog)?.isShowing == true })
        val recycler = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.shareRecycler)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 2000)
        val entry = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.shareItemTv).text.trim() == name }
        entry.performClick()
    }

    @Test
    fun newUserSeesTheQuestionAndIsSentToTheVipCenterForTheAnswer() {
        val detail = openDetail("1002")
        assertTrue(text(detail, R.id.askContentTv).contains("直角三角形ABC"))
        assertFalse(collected(detail))

        // Not a member: the server answers 202 and the VIP center opens for this question.
        detail.findViewById<View>(R.id.seeAnswerTv).performClick()
        // peekNextStartedActivity waits without consuming the intent, so the next line can take it
        // and check it.
        assertTrue(waitUntil { shadowOf(detail).peekNextStartedActivity() != null })
        val vip = shadowOf(detail).nextStartedActivity
        assertEquals(VipActivity::class.java.name, vip.component?.className)
        // For a non-member the answer stays hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.answerContentTv).visibility)

        // The search bar on the page opens the text search.
        detail.findViewById<View>(R.id.searchLl).performClick()
        assertEquals(AskSearchActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)

        // A question without an answer says so at once, with nothing to tap.
        val unanswered = openDetail("1009")
        // Question 1009 has no best answer, so the placeholder text shows and the see-answer
        // button is gone without any tap.
        assertEquals("暂无最佳答案", text(unanswered, R.id.answerContentTv))
        assertEquals(View.GONE, unanswered.findViewById<View>(R.id.seeAnswerTv).visibility)
    }

    @Test
    fun memberSeesTheBestAnswerAndTheVisitIsRecorded() {
        loginAsDemo()
        // Membership is granted before the page opens, so the answer request succeeds.
        becomeMember()
        val detail = openDetail("1002")
        detail.findViewById<View>(R.id.seeAnswerTv).performClick()
        assertTrue(waitUntil { detail.findViewById<View>(R.id.answerContentTv).isShown })
        assertTrue(text(detail, R.id.answerContentTv).isNotBlank())
        assertEquals(View.GONE, detail.findViewById<View>(R.id.seeAnswerTv).visibility)
        // getQuestionDetailsByLimit(0) reads the first page of visits; a list of exactly 1002
        // shows this visit was stored once.
        assertTrue(waitUntil {
            runBlocking { AppDatabase.getInstance().askInfoDao().getQuestionDetailsByLimit(0) }.map { it.id } == listOf("1002")
        })
    }

    @Test
    fun collectAndUncollectOnThePageAndFromTheShareDialog() {
        loginAsDemo()
        // Declared with var because the same name is reused for each freshly opened page.
        var detail = openDetail("1001")
        assertFalse(collected(detail))
        detail.findViewById<View>(R.id.askCollectionTv).performClick()
        assertTrue(waitUntil { collected(detail) })

        // The server holds it: the page opened again shows it collected; the share dialog offers
        // to cancel it.
        detail = openDetail("1001")
        assertTrue(collected(detail))
        // The share dialog's entry follows the collected state, reading 取消收藏 when collected and 收藏
        // when not, so each tap below flips it.
        shareDialogEntry(detail, "取消收藏")
        assertTrue(waitUntil { !collected(detail) })
        shareDialogEntry(detail, "收藏")
        assertTrue(waitUntil { collected(detail) })
        detail.findViewById<View>(R.id.askCollectionTv).performClick()
        assertTrue(waitUntil { !collected(detail) })
        // A newly opened page for 1001 reads the server state, which must now be uncollected.
        assertFalse(collected(openDetail("1001")))
    }
}
