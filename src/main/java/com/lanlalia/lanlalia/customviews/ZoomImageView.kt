/*
 * An AppCompatImageView with default style attribute 0 that adds no behaviour of its own.
 */
package com.lanlalia.lanlalia.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ZoomImageView(context: Context, attr: AttributeSet?) : AppCompatImageView(
    context, attr, 0
)
