package app.form

import sd.b_2

/**
 * Both code and label default to empty strings rather than null.
 */
class CodeLabel {
    @b_2("code")
    var code=""

    @b_2("label")
    var label=""
}
