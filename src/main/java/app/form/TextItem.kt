package app.form

import sd.b_2

/**
 * Both text and type default to empty strings rather than null.
 */
class TextItem {
    @b_2("text")
    var text=""

    @b_2("type")
    var type=""
}
