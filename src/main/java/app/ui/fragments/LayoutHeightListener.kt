/*
 * Sizes a spacer view, or hands off to the sign-up sheet, each time the view tree it is registered
 * on finishes a layout pass. The constructor used sets kind, and onGlobalLayout casts target back
 * to the matching type from that kind, so the two must stay paired.
 */
package app.ui.fragments

import android.view.ViewTreeObserver
import app.helpers.UiUtils
import com.lanlalia.lanlalia.activities.MyOrdersActivity
import com.lanlalia.lanlalia.activities.OrderDetailsActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.SignUpBottomSheetFragment

/*handles dynamic view height*/
class LayoutHeightListener : ViewTreeObserver.OnGlobalLayoutListener {

    val target: Any
    /**
     * 0 means a ProductDetailsFragment target and 1 means a SignUpBottomSheetFragment; any value
     * other than 0 takes the sign-up branch.
     */
    val kind: Int

    constructor(target: ProductDetailsFragment) {
        this.target = target
        this.kind = 0
    }

    constructor(target: SignUpBottomSheetFragment) {
        this.target = target
        this.kind = 1
    }

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val activity = (target as ProductDetailsFragment)
                // Remaining height is the screen height minus the hosting activity's header. For
                // example, 1920 minus a 160 px header gives 1760. A host other than the three
                // listed activities yields 0, which lands in the collapse branch.
                val screenHeight = if (activity.getContext() is ProductDetailsActivity) {
                    UiUtils.screenHeight - ((activity.context as ProductDetailsActivity).binding().headerView.height)
                } else if (activity.getContext() is OrderDetailsActivity) {
                    UiUtils.screenHeight - ((activity.context as OrderDetailsActivity).binding().headerView.height)
                } else if (activity.getContext() is MyOrdersActivity){
                    UiUtils.screenHeight - ((activity.context as MyOrdersActivity).binding().headerView.height)
                } else {0}

                if(screenHeight< 200){
                    /*Collapse the spacer when less than 200px remain*/
                    val layoutParams = activity.binding().spacerView.layoutParams
                    layoutParams.height = 0
                    // Assigning layoutParams back to the view makes it request a new layout;
                    // changing the height field alone does not.
                    activity.binding().spacerView.layoutParams = layoutParams
                } else{
                    /*Let the spacer take the remaining height*/
                    val layoutParams = activity.binding().spacerView.layoutParams
                    layoutParams.height = screenHeight
                    activity.binding().spacerView.layoutParams = layoutParams
                }
            }
            else -> SignUpBottomSheetFragment.onKeyboardLayoutChanged((target as SignUpBottomSheetFragment))
        }
    }
}
