package app.callbacks

import app.model.ProductAttribute
import com.lanlalia.lanlalia.activities.ProductDetailsActivity

/**
 * Bundles the product screen, the chosen swatch index and the swatch options for a swatch dialog.
 */
class SwatchDialogParams(val activity: ProductDetailsActivity,
                         val selectedIndex: Int,
                         val isSwatchSelected: Boolean,
                         val swatchValues: ArrayList<ProductAttribute>)
