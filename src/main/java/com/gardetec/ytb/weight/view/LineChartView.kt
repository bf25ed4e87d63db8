/*
 * Draws a line chart of paper scores: each paper gets a column labelled with its topn value plus
 * "次", the y axis shows descending score labels beside dashed horizontal grid lines, and orange
 * points joined by thin lines mark the scores. setDataList finds the score range, widens it, picks
 * a step of 5 or 10 and builds the y labels, then calls invalidate. onDraw maps each score against
 * the first (highest) y label. The x labels are drawn first because their baseline limits the y
 * label area, and the y labels are measured before the grid because the grid's start x depends on
 * their width. Points are drawn only when there are at most seven papers.
 */
package com.gardetec.ytb.weight.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PathEffect
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.gardetec.ytb.data.bean.exam.SevenPaper

import app.core.common.util.DensityUtil

import kotlin.math.ceil

/**
 * @Description     : 练习折线图
 */
class LineChartView : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var maxScore = 0

    private var minScore = 0

    private var papers = mutableListOf<SevenPaper>()
    private val yLabelFontMetrics = Paint.FontMetrics()

    // 纵坐标标签
    private val yLabels = mutableListOf<String>()
    private val yLabelBounds = Rect()

    private val xLabelFontMetrics = Paint.FontMetrics()

    // 横坐标标签的边界
    private val xLabelBounds = Rect()

    /**
     * Dash pattern for the horizontal grid; onSizeChanged replaces it with an 8-on, 4-off pattern.
     */
    private var dashEffect: PathEffect = DashPathEffect(floatArrayOf(9f, 3f), 0f) // 虚线

    private val paddingSteps = 5  // 纵坐标最少的格子数量
    /**
     * Value difference between neighbouring y labels, 5 or 10 depending on the score range.
     */
    private var yStep = 5

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw x labels
        paint.apply {
            textSize = DensityUtil.dp2px(12f)
            style = Paint.Style.FILL
            getFontMetrics(xLabelFontMetrics)
            color = Color.parseColor("#666666")
            textAlign = Paint.Align.CENTER
        }
        var maxLengthLabel = ""
        papers.forEach {
            if ("${it.topn}".length > maxLengthLabel.length) {
                maxLengthLabel = "${it.topn}次" // 次数
            }
        }
        // Bounds of the chosen x label; their bottom (descent below the baseline) lifts the x axis
        // baseline.
        paint.getTextBounds(
            maxLengthLabel,
            0, maxLengthLabel.length,
            xLabelBounds
        )

        // Columns split the width into size + 1 parts, e.g. width 400 with 7 papers puts the
        // columns at 50 through 350.
        val unitX = width / (papers.size + 1f)
        // Raising the baseline by the label's descent keeps the glyphs inside the view bottom.
        val axisY = height - (xLabelBounds.bottom).toFloat()
        papers.forEachIndexed { index, paper ->
            val itemText = "${paper.topn}次"
            canvas.drawText(
                itemText, (index + 1) * unitX,
                axisY, paint
            )
        }

        // draw y labels
        paint.apply {
            textSize = DensityUtil.dp2px(12f)
            style = Paint.Style.FILL
            getFontMetrics(yLabelFontMetrics)
            color = Color.parseColor("#666666")
            textAlign = Paint.Align.LEFT
        }
        // The area above the x labels is split into label count + 1 parts, e.g. axisY 300 with 5
        // labels puts them at 50 through 250.
        val unitYLabel = axisY / (yLabels.size + 1f)
        val yLabelOffsetY = (yLabelFontMetrics.ascent + yLabelFontMetrics.descent) / 2
        var maxYLabel = ""
        yLabels.forEachIndexed { index, label ->
            val y = unitYLabel * (index + 1) - yLabelOffsetY
            canvas.drawText(
                label, 0f,
                y, paint
            )
            if (label.length > maxYLabel.length)
                maxYLabel = label
        }

        paint.getTextBounds(
            maxYLabel,
            0, maxYLabel.length,
            yLabelBounds
        )


        //  draw grids
        paint.apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#e6e6e6")
            strokeWidth = DensityUtil.dp2px(1f)
        }
        // Horizontal grid lines start at twice the right edge of the widest y label.
        val horizontalLineStartX = yLabelBounds.right * 2f // 横向网格线起始x坐标
        if (papers.size > 0) {
            // draw base line
            canvas.drawLine(
                horizontalLineStartX, unitYLabel * yLabels.size,
                width.toFloat(), unitYLabel * yLabels.size, paint
            )

            // draw horizontal grid lines
            paint.pathEffect = dashEffect
            for (index in yLabels.indices) {

                canvas.drawLine(
                    horizontalLineStartX, unitYLabel * (index + 1), width.toFloat(),
                    unitYLabel * (index + 1), paint
                )
            }
            paint.pathEffect = null

            // draw base vertical grid marks
            for (index in papers.indices) {
                // Draws a 3dp tick below the base line at each column.
                canvas.drawLine(
                    unitX * (index + 1), unitYLabel * yLabels.size,
                    unitX * (index + 1),
                    yLabels.size * unitYLabel + DensityUtil.dp2px(3f), paint
                )
            }
        }


        paint.apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#ff9400")
        }
        if (papers.size <= 7) {
            papers.forEachIndexed { index, paper ->
                val startY =
                    unitYLabel * ((yLabels[0].toFloat() - paper.score.toFloat()) / yStep + 1)
                val startX = (index + 1) * unitX
                // 数据点
                paint.apply {
                    // A round-capped 6dp stroke draws a dot; the cap is set back to BUTT
                    // afterwards for the connecting lines.
                    strokeWidth = DensityUtil.dp2px(6f)
                    strokeCap = Paint.Cap.ROUND
                }
                canvas.drawPoint(startX, startY, paint)
                paint.strokeCap = Paint.Cap.BUTT

                // 数据点连线
                if (index >= papers.size - 1) {
                    return@forEachIndexed
                }
                val nextY =
                    unitYLabel * ((yLabels[0].toFloat() - papers[index + 1].score.toFloat()) / yStep + 1)
                val nextX = (index + 2) * unitX

                // The width is set back to 1dp on each pass, because the dot set it to 6dp.
                paint.strokeWidth = DensityUtil.dp2px(1f)
                canvas.drawLine(startX, startY, nextX, nextY, paint)
            }
        }


    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Replaces the dash pattern with an 8-on, 4-off pattern whenever the size changes.
        dashEffect = DashPathEffect(floatArrayOf(8f, 4f), 0f) // 虚线
    }

    /**
     * 修改数据列表
     *
     * @param list [MutableList]<[SevenPaper]>
     */
    fun setDataList(list: MutableList<SevenPaper>) {
        // An empty list is ignored, and the data drawn before stays in place.
        if (list.size == 0) return


        papers = list
        yStep = 5
        maxScore = list[0].score.toInt()
        minScore = papers[0].score.toInt()
        papers.forEach {
            if (maxScore < it.score) {
                maxScore = it.score.toInt()
            }
            if (minScore > it.score) {
                minScore = it.score.toInt()
            }
        }

        //如果最大值小于30默认返回30
        if (maxScore < 30) {
            maxScore = 30
        }

        //如果最小值较大，则返回一个合适的最小值
        if (minScore > maxScore - paddingSteps * yStep) {
            minScore = maxScore - paddingSteps * yStep
        }

        //如果最大最小值之差大于60，则对间隔重新计算
        if (maxScore - minScore > 60) {
            yStep = 10
        }

        yLabels.clear()
        // The top label is maxScore rounded up to a multiple of yStep, e.g. 83 with step 5 gives
        // 85.
        var value = ((ceil(maxScore.toFloat() / yStep) * yStep).toInt())
        // The loop stops at the highest multiple of yStep that is not above minScore, e.g. 85 down
        // to 55 with minimum 55, or down to 55 with minimum 57.
        while (value >= minScore - (yStep - 1)) {
            yLabels.add("$value")
            value -= yStep
        }

        invalidate()
    }
} // class
