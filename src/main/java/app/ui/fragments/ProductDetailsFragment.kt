package app.ui.fragments

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shell of the write-a-review sheet (fragment_product_create_review_bottom_sheet), the product
 * page's (issue 6): only the factory the order screens call, so that they compile and open it.
 */
class ProductDetailsFragment : BottomSheetDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(productId: String, productName: String, productImage: String): ProductDetailsFragment {
            val fragment = ProductDetailsFragment()
            val bundle = Bundle()
            bundle.putString("productId", productId)
            bundle.putString("productName", productName)
            bundle.putString("productImage", productImage)
            fragment.arguments = bundle
            return fragment
        }
    }
}
