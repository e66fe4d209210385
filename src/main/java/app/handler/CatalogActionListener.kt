package app.handler

import androidx.fragment.app.Fragment
import app.ui.fragments.FilterBottomSheetFragment

/**
 * Handler of the catalog's footer bar (sort, filter, grid or list), bound with the catalog
 * fragment that owns it.
 */
class CatalogActionListener(val fragment: Fragment) {

    /** The filter sheet, built on the first filter tap and shown again on the next ones. */
    var filterSheet: FilterBottomSheetFragment? = null
}
