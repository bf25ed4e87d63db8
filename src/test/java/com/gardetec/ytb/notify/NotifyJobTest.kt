/*
 * Drives the message centre of the demo account through Robolectric, checking unread counts,
 * paging, tab filtering, read marking and deletion against what the server returns. Each test logs
 * in, opens NotifyListActivity (directly, or from MainActivity with the Intent it recorded) and
 * waits for the first page of 10 rows before acting. The private helpers read state straight from
 * the screen: rows takes the adapter's data list, row scrolls a position into view and returns its
 * item view, tap clicks a child view of that row, and started takes the next activity Intent the
 * application recorded.
 */
package com.gardetec.ytb.notify

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardetec.ytb.JobTest
import com.gardetec.ytb.R
import com.gardetec.ytb.data.bean.notify.Notify
import com.gardetec.ytb.ui.main.MainActivity
import com.gardetec.ytb.ui.notify.NotifyListActivity
import com.gardetec.ytb.ui.notify.adapter.NotifyListAdapter
import com.gardetec.ytb.ui.notify.detail.NotifyDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 12: the message centre (demo account: 12 messages, 5 unread: 2 system, 3 partner). */
@RunWith(RobolectricTestRunner::class)
class NotifyJobTest : JobTest() {


    @Test
    fun minePageBadgeLeadsToTheCentreAndAMessageWithDetailOpensIt() {
        loginAsDemo()
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.tabMine).performClick()
        frames()
        // The message icon is tapped only after the partner unread tip shows, so the Mine page has
        // its unread data in before the centre is asked for.
        until { main.findViewById<View>(R.id.unreadPartnerTipsView).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.messageIv).performClick()
        // The centre is built from the Intent the tap recorded, so it starts with whatever extras
        // the Mine page passed.
        val centre = open(NotifyListActivity::class.java, started())

        // 10 rows is the first page of the account's 12 messages, and 5 is its unread total.
        until { rows(centre).size == 10 && text(centre, R.id.unreadNumTv) == "5" }
        // The message is found by title, not position, so the test does not depend on the server's
        // ordering.
        val position = rows(centre).indexOfFirst { it.title == "隐私政策更新通知" }
        tap(centre, position, R.id.content)
        val detail = started()
        assertEquals(NotifyDetailActivity::class.java.name, detail.component?.className)
        // marked read on the server: the unread count comes back one lower
        until { text(centre, R.id.unreadNumTv) == "4" }

        val screen = open(NotifyDetailActivity::class.java, detail)
        // The body must show the expected sentence and no raw paragraph tag, so the HTML content
        // has been rendered as text rather than shown as markup.
        until { text(screen, R.id.notifyDetailContent).contains("我们更新了《优题宝隐私政策》") }
        assertFalse(text(screen, R.id.notifyDetailContent).contains("<p>"))
        assertEquals("全部", text(screen, R.id.toolbarTitle))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageOnce() {
        loginAsDemo()
        val centre = open(NotifyListActivity::class.java)
        // 10 is one full first page, so reaching the end asks for a second.
        until { rows(centre).size == 10 }
        val recycler = centre.findViewById<RecyclerView>(R.id.notifyRecycler)
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        frames()
        until { rows(centre).size == 12 }
        // 12 distinct ids prove the second page of 2 was appended, not the first page loaded
        // twice.
        assertEquals(12, rows(centre).map { it.id }.distinct().size)
        // the short second page was the last: scrolling again asks for nothing more
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        frames()
        // The extra wait gives any request from the second scroll time to finish, so a stray third
        // page would show in the count.
        settle()
        assertEquals(12, rows(centre).size)
    }

    @Test
    fun allReadMarksOnlyTheChosenTab() {
        loginAsDemo()
        val centre = open(NotifyListActivity::class.java)
        until { rows(centre).size == 10 }
        centre.findViewById<View>(R.id.notifySystem).performClick()
        // The system tab holds 5 of the messages, all of level 1.
        until { rows(centre).size == 5 }
        assertTrue(rows(centre).all { it.level == 1 })
        assertTrue(centre.findViewById<View>(R.id.notifySystem).isSelected)

        centre.findViewById<View>(R.id.notifySetRead).performClick()
        // Marking the system tab read takes the total from 5 to 3: its 2 unread go, the 3 unread
        // partner messages stay.
        until { text(centre, R.id.unreadNumTv) == "3" }
        assertTrue(rows(centre).all { it.status == 1 })
        assertEquals(View.GONE, centre.findViewById<View>(R.id.unreadSystemTipsView).visibility)
        assertEquals(View.VISIBLE, centre.findViewById<View>(R.id.unreadPartnerTipsView).visibility)

        centre.findViewById<View>(R.id.notifyPartner).performClick()
        until { rows(centre).size == 7 }
        // The partner tab's 7 rows still hold their 3 unread, so the read-all touched only the
        // chosen tab.
        assertEquals(3, rows(centre).count { it.status == 0 })
    }

    @Test
    fun aPlainMessageExpandsInPlaceAndDeleteRemovesIt() {
        loginAsDemo()
        val centre = open(NotifyListActivity::class.java)
        until { rows(centre).size == 10 }
        val first = rows(centre)[0]
        // The first row is of type 2, which this test expects to open in place rather than on a
        // detail screen.
        assertEquals(2, first.type)
        tap(centre, 0, R.id.content)
        frames()
        val row = row(centre, 0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.notifyContent).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.unreadTipsView).visibility)
        until { text(centre, R.id.unreadNumTv) == "4" }
        // No screen was started by the tap; the body opened inside the row.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        tap(centre, 0, R.id.notifyDeleteTv)
        until { rows(centre).none { it.id == first.id } }
        // reloading the tab from the server: the message is gone there too
        centre.findViewById<View>(R.id.notifyAll).performClick()
        until { rows(centre).size == 10 }
        assertTrue(rows(centre).none { it.id == first.id })
    }

    @Test
    fun twoQuickDeletesRemoveTheirOwnRows() {
        loginAsDemo()
        val centre = open(NotifyListActivity::class.java)
        until { rows(centre).size == 10 }
        val (first, second) = rows(centre).take(2).map { it.id }
        // Both row views are taken before either click, so the second click lands on the view
        // bound to the second message even as the first delete changes the list.
        val rowViews = listOf(row(centre, 0), row(centre, 1))
        rowViews.forEach { it.findViewById<View>(R.id.notifyDeleteTv).performClick() }
        // 10 rows less the 2 deleted leaves 8.
        until { rows(centre).size == 8 }
        settle()
        assertTrue(rows(centre).none { it.id == first || it.id == second })
    }

    @Test
    fun repliesForTheTabLeftBehindStayOutOfTheNewTab() {
        loginAsDemo()
        val centre = open(NotifyListActivity::class.java)
        until { rows(centre).size == 10 }
        // a row marked read, then two tabs in a row, all before any reply
        row(centre, 8).findViewById<View>(R.id.content).performClick()
        centre.findViewById<View>(R.id.notifySystem).performClick()
        centre.findViewById<View>(R.id.notifyPartner).performClick()
        until { rows(centre).size == 7 }
        settle()
        // The partner tab's 7 rows, all of level 2, are still there after the wait, so late
        // replies for the tabs left behind neither replaced nor joined them.
        assertEquals(7, rows(centre).size)
        assertTrue(rows(centre).all { it.level == 2 })
    }

    /**
     * Waits until the application has recorded a started activity and returns its Intent;
     * nextStartedActivity removes what it returns, so each call takes one start.
     */
    private fun started(): Intent {
        var intent: Intent? = null
        until { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Reads the adapter's data, not the laid-out views, so rows scrolled off screen count too.
     */
    private fun rows(activity: Activity): List<Notify> =
        (activity.findViewById<RecyclerView>(R.id.notifyRecycler).adapter as NotifyListAdapter).data

    /**
     * Scrolling first gives the position a bound view holder; findViewHolderForAdapterPosition
     * returns null otherwise, and the !! would fail the test.
     */
    private fun row(activity: Activity, position: Int): View {
        val recycler = activity.findViewById<RecyclerView>(R.id.notifyRecycler)
        recycler.scrollToPosition(position)
        frames()
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tap(activity: Activity, position: Int, id: Int) {
        row(activity, position).findViewById<View>(id).performClick()
    }
}
