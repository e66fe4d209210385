/*
 * A ViewPager that lets DataBindingInflater children keep horizontal drags they can still scroll
 * themselves.
 */
package com.lanlalia.lanlalia.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.binding.DataBindingInflater

class ExtendedViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun canScroll(v: View?, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return if (v is DataBindingInflater) {
            // Checks scrolling against dx. A drag of dx = 30 asks canScrollHorizontally(-30), and
            // a true result stops the page from turning.
            v.canScrollHorizontally(-dx)
        } else {
            super.canScroll(v, checkV, dx, x, y)
        }
    }
}
