/*
 * A ViewPager that ignores all touch input, so pages change only through code, and whose page
 * changes always take 350 ms. init swaps the pager's private mScroller, found by reflection, for
 * FixedSpeedScroller. If that field cannot be found or set, the stack trace is printed and the
 * default scroller stays.
 */
package com.lanlalia.lanlalia.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    private inner class FixedSpeedScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Whatever duration ViewPager passes is replaced by 350 ms.
            super.startScroll(startX, startY, dx, dy, 350)
        }
    }

    init {
        // Replace ViewPager's internal scroller (looked up by field name) to fix the page change speed
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.setAccessible(true)
            mScroller.set(this, FixedSpeedScroller(getContext()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
