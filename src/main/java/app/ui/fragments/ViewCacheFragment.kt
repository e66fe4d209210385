/*
 * Abstract fragment base that holds a map of views keyed by Int, emptied when its view is
 * destroyed.
 */
package app.ui.fragments

import android.view.View

import androidx.fragment.app.Fragment

abstract class ViewCacheFragment : Fragment() {

    private val cachedViews = mutableMapOf<Int, View>()


    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }


}
