/*
 * Draws a horizontal bar chart with one row per statistic: the item name on the left, a numeric
 * axis along the bottom, a light grid, and for each row an orange bar for the score followed by a
 * red bar for the lost points. setDataList stores the rows, sets the scale maximum from the
 * largest totalscore, builds the axis labels and calls invalidate; onDraw then reads those fields
 * on every frame. onDraw measures the longest item name and the longest axis label first, because
 * those widths fix the grid's left edge and right margin, so the label passes must run before the
 * grid and the bars. One Paint is reconfigured between passes.
 */
package com.gardetec.ytb.weight.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.gardetec.ytb.data.bean.exam.SmallStatistic

import app.core.common.util.DensityUtil

/**
 * @Description     : 成绩统计控件
 */
class HistogramView : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Upper end of the scale, which setDataList sets to the largest totalscore, or to 10 when that
     * is zero.
     */
    private var maxScore = 100

    private val minScore = 0

    /**
     * Rows to draw; setDataList replaces this with the list it is given.
     */
    private var statistics = mutableListOf<SmallStatistic>()
    private val itemFontMetrics = Paint.FontMetrics()
    private val itemTextBounds = Rect()

    private val axisFontMetrics = Paint.FontMetrics()

    // 横坐标标签
    private val axisLabels = mutableListOf<String>()
    private val axisTextBounds = Rect()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // draw item labels
        paint.apply {
            textSize = DensityUtil.dp2px(13f)
            style = Paint.Style.FILL
            getFontMetrics(itemFontMetrics)
            color = Color.parseColor("#333333")
            textAlign = Paint.Align.LEFT
        }
        var maxLengthLabel = ""
        statistics.forEachIndexed { index, smallStatistic ->
            val itemText = smallStatistic.itemname
            // Row baselines split the height into size + 1 equal parts, e.g. height 400 with 3
            // rows puts them at 100, 200 and 300.
            canvas.drawText(
                itemText, 0f,
                height / (statistics.size + 1f) * (index + 1),
                paint
            )
            // The longest name is picked by character count, not by measured pixel width.
            if (itemText.length > maxLengthLabel.length) {
                maxLengthLabel = itemText
            }
        }
        paint.getTextBounds(
            maxLengthLabel,
            0, maxLengthLabel.length,
            itemTextBounds
        )


        // draw axis labels
        paint.apply {
            textSize = DensityUtil.dp2px(12f)
            style = Paint.Style.FILL
            getFontMetrics(axisFontMetrics)
            color = Color.parseColor("#888888")
            textAlign = Paint.Align.CENTER
        }
        // With ascent −11 and descent 3 the offset is −4, so the axis labels sit just above the
        // bottom edge.
        val axisY = height + (axisFontMetrics.ascent + axisFontMetrics.descent) / 2
        var maxAxisLabel = ""
        for (i in axisLabels.indices){
            if(axisLabels[i].length > maxAxisLabel.length) {
                maxAxisLabel = axisLabels[i]
            }
        }
        paint.getTextBounds(
            maxAxisLabel,
            0, maxAxisLabel.length,
            axisTextBounds
        )

        // The grid begins 10dp to the right of the longest item name.
        val startX = itemTextBounds.width() + DensityUtil.dp2px(10f)
        // Space between axis labels: width 300, startX 60, widest label 20 and 5 labels give 220 /
        // 4 = 55.
        val deltaX = (width - startX - axisTextBounds.width()) / (axisLabels.size - 1f)
        for (index in axisLabels.indices) {
            val axisLabel = axisLabels[index]
            canvas.drawText(
                axisLabel, startX + index * deltaX,
                axisY, paint
            )
        }

        //  draw grids
        paint.apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#eeeeee")
            strokeWidth = DensityUtil.dp2px(1f)
        }
        // The grid bottom is raised twice the axis label height above the view bottom, which
        // leaves room for the axis row.
        val gridBottom = height - axisTextBounds.height() * 2 + (axisFontMetrics.ascent + axisFontMetrics.descent) / 2 // 网格底部y坐标
        // The right grid edge lines up with the centre of the last axis label.
        val gridRight = startX + (axisLabels.size - 1) * deltaX // 网格右侧x坐标
        val gridTop = DensityUtil.dp2px(10f) // 网格顶部y坐标
        if (axisLabels.size > 0) {
            // draw base line
            canvas.drawLine(startX, gridBottom, gridRight, gridBottom, paint)
            // draw top line
            canvas.drawLine(startX, gridTop, gridRight, gridTop, paint)
            // draw v grid lines
            for (index in axisLabels.indices) {
                canvas.drawLine(
                    startX + index * deltaX, gridBottom, startX + index * deltaX,
                    gridTop, paint
                )
            }
        }

        //  draw scores
        paint.apply {
            style = Paint.Style.STROKE
            // Bars are thick strokes 13dp wide, the same as the item text size.
            strokeWidth = DensityUtil.dp2px(13f)
        }
        // This offset moves each bar from the text baseline to the vertical middle of its item
        // name.
        val barOffsetY = (itemFontMetrics.ascent + itemFontMetrics.descent) / 2 // 绘制条形图的时候y坐标需要偏移
        statistics.forEachIndexed { index, smallStatistic ->
            val y = height / (statistics.size + 1f) * (index + 1) + barOffsetY
            // This is the score as a fraction of the scale, e.g. score 60 with maxScore 100 gives
            // 0.6.
            val scoreX = (smallStatistic.score.toFloat() - minScore) / (maxScore.toFloat() - minScore)
            run {
                val scoreMaxDeltaX = gridRight - startX // 得分的最大宽度
                // Lost points use the same scale but are already turned into pixels, so they are
                // added to the end of the score bar.
                val lossScoreX =
                    (smallStatistic.losepoints.toFloat() - minScore) / (maxScore.toFloat() - minScore) * scoreMaxDeltaX

                paint.color = Color.parseColor("#ff9400")
                canvas.drawLine(
                    startX,
                    y,
                    startX + scoreX * scoreMaxDeltaX,
                    y, paint
                )

                // The red segment starts where the orange one ends, so the whole bar covers score
                // plus losepoints.
                paint.color = Color.parseColor("#ef4c69")
                canvas.drawLine(
                    startX + scoreX * scoreMaxDeltaX,
                    y,
                    startX + scoreX * scoreMaxDeltaX + lossScoreX,
                    y, paint
                )
            }

        }
    }


    fun setDataList(list: MutableList<SmallStatistic>) {
        // An empty list is ignored, and the data drawn before stays in place.
        if (list.size == 0) return


        statistics = list
        maxScore = list[0].totalscore.toInt()
        statistics.forEach {
            if (maxScore < it.totalscore) {
                maxScore = it.totalscore.toInt()
            }
        }
        // If every totalscore is 0, the scale falls back to 0..10.
        if (maxScore == 0) {
            maxScore = 10
        }

        val split = 4
        // 间隔至少为1，避免死循环
        val deltaScore = ((maxScore - minScore) / split).coerceAtLeast(1)
        var score = minScore
        // Old labels are cleared so a second call does not add to the first set.
        axisLabels.clear()
        while (score <= maxScore) {
            axisLabels.add("$score")
            score += deltaScore
        }

        invalidate()
    }
} // class
