/*
 * Adds horizontal spacing around each RecyclerView item, plus an extra 20 pixels on the trailing
 * side of the last item. The storeCode preference decides which side that is: "ar" or "ar-EG" puts
 * the extra space on the left, and any other value, including the default "en", puts it on the
 * right.
 */
package app.helpers

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Both branches below set the same left value, so the first item gets spacing on both
        // sides whatever the store code.
        if (parent.getChildAdapterPosition(view) == 0) {
            if(view.context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeCode","en")!! == "ar"||view.context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeCode","en")!! == "ar-EG")
                outRect.left = spacing
            else
                outRect.left = spacing

            outRect.right = spacing
        } else {
            // With 5 items, position 4 is the last and gets spacing + 20 on one side; a
            // single-item list takes the first-item branch instead and gets no extra.
            if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                if(view.context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeCode","en")!! == "ar"||view.context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeCode","en")!! == "ar-EG") {
                    outRect.left = spacing + 20
                    outRect.right = spacing
                }else{
                    outRect.left = spacing
                    outRect.right = spacing + 20
                }
            } else {
                // Middle items get spacing on both sides, so adjacent items end up 2 × spacing
                // apart.
                outRect.left = spacing
                outRect.right = spacing
            }
        }
    }
}
