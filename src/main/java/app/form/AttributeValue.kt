package app.form

import sd.b_2

/**
 * Fields default to an empty string and empty list, never null.
 */
class AttributeValue {
    @b_2("attributeName")
    var attributeName: String = ""

    @b_2("value")
    var value: ArrayList<String> = ArrayList()
}
