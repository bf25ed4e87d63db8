package com.gardetec.ytb.weight.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.gardetec.ytb.R

/**
 * Volume level of the speak dialog: a row of bars whose heights follow the last volumes (0-20).
 */
class VoiceLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.main) }
    private val levels = FloatArray(BAR_COUNT)

    /** volume from 0 to 20; the newest value enters on the right. */
    fun setVolume(volume: Float) {
        System.arraycopy(levels, 1, levels, 0, BAR_COUNT - 1)
        levels[BAR_COUNT - 1] = volume.coerceIn(0f, MAX_VOLUME)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val slot = width.toFloat() / BAR_COUNT
        val barWidth = slot / 2
        val centerY = height / 2f
        levels.forEachIndexed { i, level ->
            // A silent bar still shows as a short line.
            val half = maxOf(barWidth / 2, level / MAX_VOLUME * height / 2)
            val left = i * slot + (slot - barWidth) / 2
            canvas.drawRect(left, centerY - half, left + barWidth, centerY + half, paint)
        }
    }

    companion object {
        private const val BAR_COUNT = 20
        private const val MAX_VOLUME = 20f
    }
}
