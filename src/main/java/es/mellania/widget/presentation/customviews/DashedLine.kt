/*
 * Draws one vertical line down the middle of the view, with its stroke as wide as the view, so it
 * fills the whole width.
 */
package es.mellania.widget.presentation.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import es.mellania.widget.R

/** Línea vertical que une las fases del localizador: continua, o a trazos con [dashGap] entre ellos. */
class DashedLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_secondary)
        style = Paint.Style.STROKE
    }

    var dashGap: Int = 0
        set(value) {
            field = value
            // Forces a redraw so the new pattern shows at once.
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        paint.strokeWidth = width.toFloat()
        // A dash is twice the gap. For example, a dashGap of 4 gives 8 px dashes with 4 px gaps,
        // while 0 or below draws a solid line.
        paint.pathEffect = if (dashGap > 0) DashPathEffect(floatArrayOf(dashGap * 2f, dashGap.toFloat()), 0f) else null
        canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
    }
}
