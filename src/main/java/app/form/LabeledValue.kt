package app.form

import sd.b_2

class LabeledValue {
    /**
     * Holds the numeric value as a Float starting at 0, next to the display string in value.
     */
    @b_2("unformattedValue")
    var unformattedValue = 0f

    @b_2("title")
    var title = ""

    @b_2("value")
    var value = ""
}
