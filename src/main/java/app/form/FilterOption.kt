package app.form

import sd.b_2

class FilterOption{
    @b_2("label")
    var label="";

    /**
     * The id field also names "value" as an alternate key; count is kept as a string.
     */
    @b_2("id", alternate = ["value"])
    var id="";

    @b_2("count")
    var count="";
}
