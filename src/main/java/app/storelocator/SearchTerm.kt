package app.storelocator

import sd.b_2

class SearchTerm {

    @b_2("ratio")
    var ratio:Float = 0f

    @b_2("term")
    var term:String = ""

    /**
     * Font size is ratio divided by 2.5, floored at 25; ratio 100 gives 40, ratio 50 gives 25.
     */
    fun getTextSize(): Float {
        val result = ratio / 2.5f
        if(result < 25f)
            return 25f

        return result
    }

}
