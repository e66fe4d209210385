package app.callbacks

import app.ui.fragments.ProductDetailsFragment

/**
 * Holds the fragment in a property named viewModel.
 */
class ViewModelHolder constructor(val viewModel: ProductDetailsFragment) {
    /** The review binding reads the sheet under this name. */
    val mFragmentContext get() = viewModel
}
