/*
 * Checks the question collection list reached from the Mine tab for the logged-in demo user. It
 * covers listing, deleting one row, opening a row's detail, clearing all, paging by ten and pull
 * to refresh. Rows are found by laying the RecyclerView out by hand on a very tall frame so every
 * bound item exists as a child. Titles are compared by their first six characters. Server state
 * carries across steps, so each assertion after a change reflects what the stub server now holds.
 */
package com.gardetec.ytb.ask

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardetec.ytb.JobTest
import com.gardetec.ytb.R
import com.gardetec.ytb.base.recycler.BaseSwipeRefreshLayout
import com.gardetec.ytb.ui.ask.collection.AskCollectionActivity
import com.gardetec.ytb.ui.ask.detail.AskDetailActivity
import com.gardetec.ytb.ui.ask.detail.AskDetailViewModel
import com.gardetec.ytb.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AskCollectionTest : JobTest() {

    @Before
    fun loggedIn() {
        loginAsDemo()
    }

    /** Mine tab → 问答收藏, as the user opens it. */
    private fun openFromMine(): AskCollectionActivity {
        // Main is built and settled before the Mine tab is clicked, and the wait covers the tab's
        // entry appearing before it is clicked. Main is destroyed before the collection screen is
        // built from the captured intent.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        main.get().findViewById<View>(R.id.tabMine).performClick()
        assertTrue(waitUntil { main.get().findViewById<View>(R.id.collectionHistoryTv) != null })
        main.get().findViewById<View>(R.id.collectionHistoryTv).performClick()
        val next = shadowOf(main.get()).nextStartedActivity
        main.pause().stop().destroy()
        assertEquals(AskCollectionActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(AskCollectionActivity::class.java, next).setup().get()
    }

    private fun rows(activity: AskCollectionActivity): List<View> {
        val recycler = activity.findViewById<RecyclerView>(R.id.askCollectionRecycler)
        // Measuring with zero specs and laying out a 1080 by 100000 pixel frame leaves room for
        // every row, so none stay unbound off screen. The filter drops children that are not
        // collection rows.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 100000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.askCollectionTitle) != null }
    }

    private fun titles(activity: AskCollectionActivity) =
        rows(activity).map { it.findViewById<TextView>(R.id.askCollectionTitle).text.toString().take(6) }

    @Test
    fun listRemoveOneOpenOneAndClearAll() {
        val collections = openFromMine()
        // The demo user's four collections, newest first.
        assertTrue(waitUntil { titles(collections).size == 4 })
        assertEquals(listOf("等差数列{a", "企业购入一台", "实验室用过氧", "如图，在直角"), titles(collections))

        // The right view of row 1 removes the second newest collection, so the list shrinks from 4
        // to 3.
        rows(collections)[1].findViewById<View>(R.id.right).performClick()
        assertTrue(waitUntil { titles(collections).size == 3 })
        assertEquals(listOf("等差数列{a", "实验室用过氧", "如图，在直角"), titles(collections))

        // Row 2 of the three left is the oldest, and its detail shows that question already marked
        // collected.
        rows(collections)[2].findViewById<View>(R.id.content).performClick()
        val detailIntent = shadowOf(collections).nextStartedActivity
        val detail = Robolectric.buildActivity(AskDetailActivity::class.java, detailIntent).setup().get()
        assertTrue(waitUntil { detail.findViewById<TextView>(R.id.askContentTv).text.contains("直角三角形ABC") })
        assertTrue(detail.findViewById<View>(R.id.askCollectionTv).isSelected)

        // The title bar's right text clears the whole list.
        collections.findViewById<View>(R.id.rightTv).performClick()
        assertTrue(waitUntil { titles(collections).isEmpty() })
        // The server holds none now.
        val again = Robolectric.buildActivity(AskCollectionActivity::class.java, Intent(collections, AskCollectionActivity::class.java)).setup().get()
        settle()
        assertTrue(titles(again).isEmpty())
    }

    @Test
    fun pagesByTenAndRefreshStartsAgain() {
        // Seven more collections, made as the detail page makes them: eleven in all.
        listOf("1001", "1003", "1004", "1006", "1007", "1008", "1009").forEach {
            // Each collection goes through AskDetailViewModel.askCollection and is waited on, so
            // all seven exist before the list opens.
            val detail = AskDetailViewModel()
            detail.askCollection(it, "")
            assertTrue(waitUntil { detail.collectionLiveData.value == true })
        }

        val collections = openFromMine()
        // The first page holds ten; reaching its end loads the eleventh.
        assertTrue(waitUntil { titles(collections).size == 11 })
        // Eleven distinct titles rule out the first page being appended twice.
        assertEquals(11, titles(collections).toSet().size)

        val stale = rows(collections)[0]
        // Refresh is called on the layout directly, without a gesture, so the row captured before
        // it belongs to the old list.
        collections.findViewById<BaseSwipeRefreshLayout>(R.id.swipe).onRefresh()
        // A row tapped before the new first page arrives is gone: it opens nothing.
        stale.findViewById<View>(R.id.content).performClick()
        assertEquals(null, shadowOf(collections).nextStartedActivity)
        settle()
        // After the reload both pages are back: eleven distinct titles, with no duplicates left
        // over from before the refresh.
        assertTrue(waitUntil { titles(collections).size == 11 })
        assertEquals(11, titles(collections).toSet().size)
    }
}
