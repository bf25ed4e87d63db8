package com.gardetec.ytb.weight.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import org.xml.sax.XMLReader

/**
 * Html hands over the tags it does not know (html, body, table, tr, td ...). At each closing one,
 * a table row or cell ends its line, and every picture so far becomes clickable: a tap opens the
 * picture's address.
 */
class URLTagHandler(private val context: Context) : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {
        if (opening) return
        if (tag.equals("tr", true) || tag.equals("table", true)) output.append("\n")
        else if (tag.equals("td", true) || tag.equals("th", true)) output.append(" ")
        wrapImages(output)
    }

    private fun wrapImages(output: Editable) {
        output.getSpans(0, output.length, ImageSpan::class.java).forEach { image ->
            val start = output.getSpanStart(image)
            val end = output.getSpanEnd(image)
            if (output.getSpans(start, end, ClickableSpan::class.java).isNotEmpty()) return@forEach
            val url = image.source ?: return@forEach
            output.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
