/*
 * Gives the item at position 0 two grid spans and every other item one.
 */
package app.dashboard

import androidx.recyclerview.widget.GridLayoutManager

class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 0) 2 else 1
    }
}
