/*
 * Carries a ProductDetailsActivity, a selected index, a selection flag and a ProductAttribute list
 * as plain Java fields.
 */
package app.callbacks

import app.model.ProductAttribute
import com.lanlalia.lanlalia.activities.ProductDetailsActivity

class SwatchDialogParams(@JvmField val activity: ProductDetailsActivity,
                         @JvmField val selectedIndex: Int,
                         @JvmField val isSwatchSelected: Boolean,
                         @JvmField val swatchValues: ArrayList<ProductAttribute>)
