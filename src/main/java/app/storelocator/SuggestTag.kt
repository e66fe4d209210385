package app.storelocator

import sd.b_2

class SuggestTag {
    @b_2("label")
    val label = ""
    /**
     * Count arrives as a String and must be parsed before arithmetic.
     */
    @b_2("count")
    val count = ""
}
