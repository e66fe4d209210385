package app.storelocator

import sd.b_2

/**
 * Both lists start empty when tags or products are missing.
 */
class SuggestResult {
    @b_2("tags")
    val tags = ArrayList<SuggestTag>()
    @b_2("products")
    val products = ArrayList<SearchProduct>()
}
