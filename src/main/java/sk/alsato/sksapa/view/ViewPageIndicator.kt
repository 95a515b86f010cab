/*
 * Draws a centred row of dots; setupWithPager sets how many there are and which one is
 * highlighted. Measuring and drawing use the same dot radius, so the drawn row fits the measured
 * size, and in follow mode a page listener moves the highlight and redraws.
 */
package sk.alsato.sksapa.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Bodky pod pagerom: jedna za každú stránku, bodka aktuálnej stránky je plná
 */
class ViewPageIndicator(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * The dot radius is 4 dp in pixels, and each dot gets a slot three radii wide: its diameter
     * plus one radius of gap.
     */
    private val dot = 4 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF757575.toInt() }
    private var count = 0
    private var selected = 0

    /** Nastaví počet stránok; ak follow, bodka sleduje listovanie v pageri */
    fun setupWithPager(pager: ViewPager, count: Int, follow: Boolean) {
        this.count = count
        selected = pager.currentItem
        if (follow) pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selected = position
                invalidate()
            }
        })
        // The measured width depends on count, so a new layout pass is needed as well as a redraw.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(
        resolveSize((count * 3 * dot).toInt(), widthMeasureSpec), resolveSize((4 * dot).toInt(), heightMeasureSpec))

    override fun onDraw(canvas: Canvas) {
        // With a radius of 8 px and three dots in a 72 px view, start is 0 + 12, so the centres
        // fall at 12, 36 and 60.
        val start = (width - count * 3 * dot) / 2 + 1.5f * dot
        for (i in 0 until count) {
            // Setting alpha after the colour replaces the colour's opaque alpha, which dims every
            // dot but the selected one.
            paint.alpha = if (i == selected) 255 else 80
            canvas.drawCircle(start + i * 3 * dot, height / 2f, dot, paint)
        }
    }
}
