/*
 * Tracks how far the finger rises during a long press that the caller flags by setting
 * isLongPress, and reports when it crosses a fixed upward distance. ACTION_DOWN stores the start
 * height. ACTION_MOVE flips isPreCancel and calls moveBlock only when that distance is crossed in
 * either direction. ACTION_UP or ACTION_CANCEL reports the outcome through upBlock and clears the
 * press state, and every event still reaches the superclass handler.
 */
package com.gardetec.ytb.weight.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.gardetec.ytb.utils.dp2px

class VoiceImageView : AppCompatImageView {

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
     * Upward distance, computed once by dp2px(50f), past which the drag counts as beyond the
     * limit.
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
                // Reports only while isLongPress was set from outside; upBlock gets true when the
                // finger lifts more than offsetY above where it went down or the gesture is
                // cancelled, false otherwise.
                if (isLongPress) {
                    // 松开手指，结束
                    if (event.action == MotionEvent.ACTION_CANCEL || startY - event.y > offsetY) {
                        upBlock?.invoke(true)
                    } else {
                        upBlock?.invoke(false)
                    }
                }

                isLongPress = false
                startY = 0f
            }

            MotionEvent.ACTION_MOVE -> {
                // Y grows downward, so startY minus event.y is the rise: with startY 500 and
                // offsetY 100, y 390 gives 110 and crosses the limit, while y 420 gives 80 and
                // does not.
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
