/*
 * Tests the search history screen reached from the Mine tab, backed by the local askInfo table.
 * Visits are written as AskInfo rows, with an id and a timestamp, through the repository or the
 * DAO. The screen is then checked for order, deleting one visit, surviving recreation, opening a
 * row, clearing all, paging by thirty and dropping visits over thirty days old. Before each test
 * the table is emptied and the demo user logged in.
 */
package com.gardetec.ytb.ask

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardetec.ytb.JobTest
import com.gardetec.ytb.R
import com.gardetec.ytb.data.bean.ask.AskInfo
import com.gardetec.ytb.data.db.AppDatabase
import com.gardetec.ytb.data.repository.AskRepository
import com.gardetec.ytb.ui.ask.detail.AskDetailActivity
import com.gardetec.ytb.ui.ask.history.SearchHistoryActivity
import com.gardetec.ytb.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest : JobTest() {

    /**
     * A getter, so each use asks AppDatabase.getInstance() again rather than holding one DAO.
     */
    private val dao get() = AppDatabase.getInstance().askInfoDao()

    @Before
    fun loggedInWithNoHistory() {
        // The database instance outlives each test's app.
        runBlocking { dao.deleteAll() }
        loginAsDemo()
    }

    /**
     * Builds a visit whose title fields read 问题 followed by the id. The first test leaves time at
     * 0 and relies on the repository insert, with 5 ms between calls, to give newest-first order.
     */
    private fun visit(id: String, time: Long = 0L) =
        AskInfo(null, null, null, 0, "问题$id", id, true, null, "问题$id", time)

    /** Mine tab → 搜索记录, as the user opens it. */
    private fun openFromMine(): SearchHistoryActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        main.get().findViewById<View>(R.id.tabMine).performClick()
        assertTrue(waitUntil { main.get().findViewById<View>(R.id.searchHistoryTv) != null })
        main.get().findViewById<View>(R.id.searchHistoryTv).performClick()
        val next = shadowOf(main.get()).nextStartedActivity
        main.pause().stop().destroy()
        assertEquals(SearchHistoryActivity::class.java.name, next.component?.className)
        return open(SearchHistoryActivity::class.java, next)
    }

    private fun rows(activity: SearchHistoryActivity): List<View> {
        val recycler = activity.findViewById<RecyclerView>(R.id.searchHistoryRecycler)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 100000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.searchHistoryTitle) != null }
    }

    private fun titles(activity: SearchHistoryActivity) =
        rows(activity).map { it.findViewById<TextView>(R.id.searchHistoryTitle).text.toString() }

    /**
     * Reads the ids on page 0 of the stored visits, in the DAO's order.
     */
    private fun stored() = runBlocking { dao.getQuestionDetailsByLimit(0) }.map { it.id }

    @Test
    fun listDeleteOneOpenOneAndClearAll() {
        // Visits recorded as the detail page records them, oldest first.
        listOf("1001", "1005", "1012").forEach {
            runBlocking { AskRepository().insertAskInfo(visit(it)) }
            // The 5 ms gap keeps the inserts at distinct moments, so their order is defined.
            Thread.sleep(5)
        }
        val history = openFromMine()
        assertTrue(waitUntil { titles(history).size == 3 })
        assertEquals(listOf("问题1012", "问题1005", "问题1001"), titles(history))

        rows(history)[1].findViewById<View>(R.id.right).performClick()
        assertTrue(waitUntil { titles(history).size == 2 })
        assertEquals(listOf("问题1012", "问题1001"), titles(history))
        // The deletion reaches the database as well as the list.
        assertEquals(listOf("1012", "1001"), stored())

        // Recreated (a rotation; the view model is kept), the screen lists each visit once.
        val again = recreate(history)
        assertTrue(waitUntil { titles(again).size == 2 })
        settle()
        assertEquals(listOf("问题1012", "问题1001"), titles(again))

        rows(again)[0].findViewById<View>(R.id.content).performClick()
        // Row 0 is 1012, and the detail opened from it must show that question's text.
        val detail = Robolectric.buildActivity(AskDetailActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        assertTrue(waitUntil { detail.findViewById<TextView>(R.id.askContentTv).text.contains("光合作用") })

        again.findViewById<View>(R.id.rightTv).performClick()
        assertTrue(waitUntil { titles(again).isEmpty() })
        // Clearing the list empties the table too.
        assertTrue(stored().isEmpty())
    }

    @Test
    fun pagesOfThirtyNewestFirstAndVisitsOverThirtyDaysOldDropAtStart() {
        val now = System.currentTimeMillis()
        val day = 24 * 60 * 60 * 1000L
        runBlocking {
            (1..35).forEach { dao.insert(visit("${2000 + it}", now - it * 60_000L)) }
            dao.insert(visit("old", now - 31 * day))
        }
        // Pages hold 30: the 36 stored visits fill page 0 with 30 and page 1 with 6, since the old
        // visit is still stored until Home runs.
        assertEquals(30, stored().size)
        assertEquals(6, runBlocking { dao.getQuestionDetailsByLimit(1) }.size)

        // Home drops the old visit at start; the screen loads both pages, newest first.
        val history = openFromMine()
        // Seeing 35 rows shows the old visit gone and both pages loaded, with 2001 to 2035 in
        // newest-first order.
        assertTrue(waitUntil { titles(history).size == 35 })
        assertEquals((1..35).map { "问题${2000 + it}" }, titles(history))
    }
}
