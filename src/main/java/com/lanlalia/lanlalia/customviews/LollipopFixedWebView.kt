/*
 * A WebView built on a configuration context made from an empty Configuration below API 23, and on
 * the given context on newer versions.
 */
package com.lanlalia.lanlalia.customviews

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class LollipopFixedWebView(context: Context, attrs: AttributeSet?) : WebView(
    if (Build.VERSION.SDK_INT < 23) context.createConfigurationContext(Configuration()) else context,
    attrs
)
