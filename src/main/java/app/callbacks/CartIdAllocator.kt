package app.callbacks

import com.lanlalia.lanlalia.activities.SubCategoryActivity
import app.search.SearchLayout

/**
 * Holder of the search layout or sub-category screen that a row's clicks reach. Its SDK half (an id
 * pool, R8-merged into the same class) is app/callbacks/CartIdAllocatorSdk.kt, left out of the build.
 */
class CartIdAllocator {

    var storage: Any

    constructor(mMaterialSearchView: SearchLayout) { storage = mMaterialSearchView }
    constructor(activity: SubCategoryActivity) { storage = activity }

    /** The sub-category screen this holder was made for. */
    val activity: Any get() = storage
}
