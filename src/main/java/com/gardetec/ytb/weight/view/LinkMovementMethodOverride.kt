package com.gardetec.ytb.weight.view

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Runs the link (ClickableSpan) under the finger of a TextView, without making the view scroll
 * like LinkMovementMethod does; touches outside links pass on.
 */
class LinkMovementMethodOverride : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val widget = v as TextView
        val text = widget.text
        if (text !is Spanned) return false
        val action = event.action
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) return false
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return false
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        val links = text.getSpans(off, off, ClickableSpan::class.java)
        if (links.isEmpty()) return false
        if (action == MotionEvent.ACTION_UP) links[0].onClick(widget)
        return true
    }
}
