package app.callbacks

import app.model.Video

/**
 * Holds a list of items; the no-argument form collects string entries that [toString] prints.
 */
class DataBuilder private constructor(val type: Int, val data: java.util.ArrayList<Video>) {

    /** The product page's gallery items (the binding of item_product_page_view_pager reads them). */
    @JvmField
    val images = data


    /**
     * This form keeps the list and prints with the default Object toString.
     */
    constructor(mListData: java.util.ArrayList<Video>) : this(0, mListData)

    /**
     * This form starts empty and prints the collected strings.
     */
    constructor() : this(1, java.util.ArrayList<Video>())

    @Suppress("UNCHECKED_CAST")
    fun add(item: Any?): DataBuilder {
        (data as java.util.ArrayList<Any?>).add(item.toString())
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun put(key: String, value: Any?): DataBuilder {
        (data as java.util.ArrayList<Any?>).add("$key=$value")
        return this
    }

    override fun toString(): String {
        return if (type != 1) super.toString() else data.toString()
    }
}
