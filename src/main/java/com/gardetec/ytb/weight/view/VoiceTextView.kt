/*
 * Applies the same upward-drag tracking to a text view. The caller sets isLongPress once the press
 * starts, and nothing here sets it to true. While it is set, moves report only the moments the
 * finger rises past offsetY or drops back below it, through moveBlock. Lifting or cancelling ends
 * the press through upBlock.
 */
package com.gardetec.ytb.weight.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.gardetec.ytb.utils.dp2px

class VoiceTextView : AppCompatTextView {

    // 处于超出范围
    var isPreCancel = false

    // 是否处于长按
    var isLongPress = false

    // 执行点击动作
    var upBlock: ((Boolean) -> Unit)? = null

    // 移动
    var moveBlock: ((Boolean) -> Unit)? = null

    private var startY = 0f
    /**
     * Pixel threshold from dp2px(50f), fixed for the life of the view.
     */
    private val offsetY = dp2px(50f)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // upBlock is reached only if isLongPress was set from outside; true means the
                // finger lifted more than offsetY above the down point or the gesture was cancelled.
                if (isLongPress) {
                    // 松开手指，结束
                    if (event.action == MotionEvent.ACTION_CANCEL || startY - event.y > offsetY) {
                        upBlock?.invoke(true)
                    } else {
                        upBlock?.invoke(false)
                    }
                }

                // Cleared on every up or cancel, so a later tap reports nothing until the caller
                // sets the flag again.
                isLongPress = false
                startY = 0f
            }

            MotionEvent.ACTION_MOVE -> {
                // isPreCancel makes moveBlock fire once per crossing rather than on every move
                // event past the threshold.
                if (isLongPress) {
                    // 触发移动
                    if (startY - event.y > offsetY) {

                        // 处于非移除状态，则回调
                        if (!isPreCancel) {
                            isPreCancel = true
                            moveBlock?.invoke(true)
                        }

                    } else if (isPreCancel) {
                        isPreCancel = false
                        moveBlock?.invoke(false)
                    }
                }
            }

        }
        return super.onTouchEvent(event)
    }

}
