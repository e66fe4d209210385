/*
 * Wraps a SettingsBottomSheetFragment; mFragmentContext returns the same product reference.
 */
package app.callbacks

import app.ui.fragments.SettingsBottomSheetFragment

class ProductHolder(var product: SettingsBottomSheetFragment) {
    val mFragmentContext get() = product
}
