/*
 * Tests the question search screen opened from Home's search bar. The type helper fills the field
 * and fires the IME search action, the path the keyboard's search key takes, and results are read
 * through titles. The tests cover paging to a second page and opening a result. They also cover
 * refusing an empty keyword while keeping the current results, replacing results with a new
 * keyword, and colouring only the keyword's characters in a title.
 */
package com.gardetec.ytb.ask

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardetec.ytb.JobTest
import com.gardetec.ytb.R
import com.gardetec.ytb.ui.ask.detail.AskDetailActivity
import com.gardetec.ytb.ui.ask.search.AskSearchActivity
import com.gardetec.ytb.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AskSearchTest : JobTest() {

    /** Opens the search screen the way Home's search bar does. */
    private fun openSearchFromHome(): AskSearchActivity {
        // Main is built and settled before its search bar is clicked. It is destroyed before the
        // search screen is built from the captured intent, so only one screen is running.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        main.get().findViewById<View>(R.id.searchLl).performClick()
        val next = shadowOf(main.get()).nextStartedActivity
        main.pause().stop().destroy()
        assertEquals(AskSearchActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(AskSearchActivity::class.java, next).setup().get()
    }

    private fun type(activity: AskSearchActivity, text: String) {
        val et = activity.findViewById<EditText>(R.id.searchEt)
        et.setText(text)
        // Sends IME_ACTION_SEARCH as the keyboard would after the text is set.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun searchPagesAndOpensAResult() {
        val search = openSearchFromHome()
        val recycler = search.findViewById<RecyclerView>(R.id.askSearchRecycler)
        type(search, "求")
        // Page 1 holds 10 results; reaching its end loads page 2 (the stand-in has 12 matches).
        assertTrue(waitUntil { titles(recycler).size == 12 })
        // Every result contains the keyword.
        assertTrue(titles(recycler).all { it.contains("求") })

        // Position 11 is the twelfth result, present only after the second page loads; clicking it
        // starts the detail screen.
        recycler.findViewHolderForAdapterPosition(11)!!.itemView.performClick()
        val detail = shadowOf(search).nextStartedActivity
        assertEquals(AskDetailActivity::class.java.name, detail.component?.className)
    }

    @Test
    fun emptyKeywordIsRefusedAndANewKeywordReplacesTheResults() {
        val search = openSearchFromHome()
        val recycler = search.findViewById<RecyclerView>(R.id.askSearchRecycler)
        type(search, "求")
        // At least 10 accepts the first page alone, since loading the second page does not matter
        // here.
        assertTrue(waitUntil { titles(recycler).size >= 10 })
        val shown = titles(recycler)

        // Refused at once, before any request, and the results stay.
        type(search, "")
        assertEquals("请输入你想搜索的问题", ShadowToast.getTextOfLatestToast())
        // settle lets pending work run, so an unchanged list afterwards shows that no request
        // replaced it.
        settle()
        assertEquals(shown, titles(recycler))

        type(search, "化学方程式")
        // The new keyword's two matches replace the earlier results rather than extend them.
        assertTrue(waitUntil { titles(recycler).size == 2 })
        assertTrue(titles(recycler).all { it.contains("化学方程式") })
    }

    @Test
    fun aKeywordNotWhollyInTheTitleColoursOnlyItsOwnCharacters() {
        val search = openSearchFromHome()
        val recycler = search.findViewById<RecyclerView>(R.id.askSearchRecycler)
        type(search, "数列{an}的公差d")
        assertTrue(waitUntil { titles(recycler).any { it.startsWith("等差数列{an}") } })
        val title = (0 until recycler.childCount).mapNotNull { recycler.getChildAt(it).findViewById<TextView>(R.id.askSearchItemTv)?.text }
            .first { it.startsWith("等差数列{an}") } as Spanned
        // For each colour span, the character at its start is taken. The set must equal the
        // keyword characters found in the title, here all of them but 的.
        val coloured = title.getSpans(0, title.length, ForegroundColorSpan::class.java).map { title[title.getSpanStart(it)] }
        // Not the S of S10, nor any other letter of the title that the keyword lacks.
        assertEquals(setOf('数', '列', '{', 'a', 'n', '}', '公', '差', 'd'), coloured.toSet())
    }
}
