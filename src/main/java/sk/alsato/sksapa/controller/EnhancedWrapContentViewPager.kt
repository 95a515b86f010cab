package sk.alsato.sksapa.controller

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager, ktorého výška sa prispôsobí najvyššej stránke (v zozname nemá pevnú výšku).
 */
class EnhancedWrapContentViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Measures each attached page with an unspecified height to learn its natural height, then
     * forces the tallest one as an exact height. With no pages, or only zero heights, the parent's
     * own height spec is kept.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            getChildAt(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = maxOf(height, getChildAt(i).measuredHeight)
        }
        super.onMeasure(widthMeasureSpec, if (height > 0) MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) else heightMeasureSpec)
    }
}
