/*
 * Keeps a search view as a read-only property.
 */
package app.callbacks

import com.lanlalia.lanlalia.customviews.MaterialSearchView

class SearchViewRef(val searchView: MaterialSearchView, defaultIndex: Int)
