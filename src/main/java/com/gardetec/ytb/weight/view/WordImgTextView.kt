/*
 * Shows HTML with images and custom tags by parsing it through Html.fromHtml. UrlImageGetter
 * resolves image sources and URLTagHandler handles tags the parser leaves to it. The view then
 * installs LinkMovementMethodOverride as its touch listener.
 */
package com.gardetec.ytb.weight.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class WordImgTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    fun setImgText(context: Context, text: String) {
        val spanned = Html.fromHtml(
                text,
                UrlImageGetter(context, this),
                URLTagHandler(context)
        )
        this.text = spanned
        setOnTouchListener(LinkMovementMethodOverride())
    }
}
