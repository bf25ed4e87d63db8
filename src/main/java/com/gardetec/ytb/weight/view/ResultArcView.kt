/*
 * Draws an arc progress indicator: a background arc in one colour and, over it, a round-capped arc
 * whose length is progress percent of sweepAngle, painted with a sweep gradient from startColor to
 * endColor. The constructor reads the initial progress, stroke width, colours and angles from
 * styleable attributes. onSizeChanged builds the gradient around the view centre, and setProgress
 * stores a new value and redraws.
 */
package com.gardetec.ytb.weight.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.gardetec.ytb.R

import app.core.common.util.DensityUtil

/**
 * @Description     : 考试结果圆弧
 */
class ResultArcView : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var progress = 1

    private var strokeWidth = 0f

    private var startColor = 0

    private var endColor = 0

    private var backgroundColor = 0

    private var startAngle = 0f

    private var sweepAngle = 0f

    private var gradient: SweepGradient? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // 下标为 R.styleable.ResultArcView 中的属性顺序
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ResultArcView)
        // Attributes are read by index position, and each one has a default value for when it is
        // not set.
        try {
            progress = typedArray.getInt(
                3, 0
            )
            strokeWidth = typedArray.getDimension(
                4,
                DensityUtil.dp2px(4f)
            )
            startColor = typedArray.getColor(
                2,
                ContextCompat.getColor(context, R.color.main)
            )
            endColor =
                typedArray.getColor(
                    1,
                    ContextCompat.getColor(context, R.color.text_color_red3)
                )
            backgroundColor =
                typedArray.getColor(
                    0,
                    ContextCompat.getColor(context, R.color.bg_gray5)
                )
            // The defaults of −90° and 360° give a full circle starting at the top.
            startAngle = typedArray.getInt(5, -90).toFloat()
            sweepAngle = typedArray.getInt(6, 360).toFloat()
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // draw background
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@ResultArcView.strokeWidth
            color = backgroundColor
        }
        // The oval is inset by strokeWidth on every side, so the thick stroke, which is centred on
        // the oval edge, stays inside the view.
        canvas.drawArc(
            strokeWidth,
            strokeWidth, width - strokeWidth,
            height - strokeWidth,
            startAngle,
            sweepAngle, false, paint
        )

        // draw current progress
        paint.shader = gradient
        paint.strokeCap = Paint.Cap.ROUND
        // The progress arc covers progress percent of the sweep, e.g. 75 with a 360° sweep gives
        // 270°.
        canvas.drawArc(
            strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth, startAngle,
            sweepAngle * (progress / 100f), false, paint
        )
        paint.strokeCap = Paint.Cap.BUTT

        paint.style = Paint.Style.FILL
        // Clearing the shader matters because the next background pass sets only the style, width
        // and colour; without this the background would draw with the gradient.
        paint.shader = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        gradient = SweepGradient(w / 2f, h / 2f, startColor, endColor)
        val matrix = Matrix()
        // A sweep gradient starts at 0° (three o'clock); rotating it by −96° puts the colour seam
        // 6° before the default −90° start angle.
        matrix.setRotate(-96f, w / 2f, h / 2f)
        gradient?.setLocalMatrix(matrix)
    }

    /**
     * 设置进度
     *
     * @param progressNum 进度
     */
    fun setProgress(progressNum: Int) {
        // The value is read in onDraw as a percent of sweepAngle.
        this.progress = progressNum
        invalidate()
    }
} // class
