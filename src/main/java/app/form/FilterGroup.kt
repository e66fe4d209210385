package app.form

import sd.b_2

/**
 * Label and code default to empty strings and options to an empty list, never null.
 */
class FilterGroup{
    @b_2("label")
    var label="";

    @b_2("code")
    var code="";

    @b_2("options")
    var options=arrayListOf<FilterOption>()
}
