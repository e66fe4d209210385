package app.callbacks

import com.lanlalia.lanlalia.customviews.MaterialSearchView

/**
 * defaultIndex is taken but not stored.
 */
class SearchViewHolder(var searchView: MaterialSearchView, defaultIndex: Int)
