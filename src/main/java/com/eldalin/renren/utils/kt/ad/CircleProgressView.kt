/*
 * Draws a ring-shaped progress indicator. It paints a full circle in the track color, then a
 * clockwise arc from the top whose length is progress divided by maxProgress. The init block can
 * take colors and stroke width from XML attributes. Every setter except trackColor's triggers a
 * redraw.
 */
package com.eldalin.renren.utils.kt.ad

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.eldalin.renren.R

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Float = 0f
        set(value) {
            // Clamped against the maxProgress in force when assigned; changing maxProgress later
            // does not re-clamp it.
            field = value.coerceIn(0f, maxProgress)
            invalidate()
        }
    var maxProgress: Float = 100f
        set(value) {
            field = value; invalidate()
        }
    var progressColor: Int = runCatching { Color.parseColor("") }.getOrDefault(0)
        set(value) {
            field = value; invalidate()
        }
    var trackColor: Int = runCatching { Color.parseColor("") }.getOrDefault(0)
    var progressStrokeWidth: Float = 8f
        set(value) {
            field = value; paint.strokeWidth = value; invalidate()
        }

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val arcBounds = RectF()

    init {
        attrs?.let {
            val a =
                context.obtainStyledAttributes(it, R.styleable.CircleProgressView)
            progressColor = a.getColor(
                1,
                progressColor
            )
            trackColor = a.getColor(
                0,
                trackColor
            )
            progressStrokeWidth = a.getDimension(
                2,
                progressStrokeWidth
            )
            a.recycle()
        }
        // Needed when attrs is null: the property initializer does not run the setter, so the
        // paint would otherwise keep its default width.
        paint.strokeWidth = progressStrokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = (width.coerceAtMost(height) / 2f) - progressStrokeWidth / 2f
        // Insetting by half the stroke keeps the stroke inside the view; with width 100 and stroke
        // 8 the ring spans 4 to 96, and a non-square view gives an oval.
        arcBounds.set(
            progressStrokeWidth / 2f,
            progressStrokeWidth / 2f,
            width - progressStrokeWidth / 2f,
            height - progressStrokeWidth / 2f
        )

        // 背景轨道
        paint.color = trackColor
        canvas.drawArc(arcBounds, 0f, 360f, false, paint)

        // 进度
        if (progress > 0f) {
            paint.color = progressColor
            // For example, progress 25 of 100 sweeps 90 degrees, from the top (-90) to the right.
            val sweep = 360f * (progress / maxProgress)
            canvas.drawArc(arcBounds, -90f, sweep, false, paint)
        }
    }
}
