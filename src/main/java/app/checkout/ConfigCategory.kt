package app.checkout

/**
 * @param type Can be one of the following:
 *
 * 101 - Website
 * 102 - Language
 * 103 - Currency
 * 104 - Settings
 *
 * @param name Name of the category.
 */
class ConfigCategory(var type: Int, var name: String = "") {

    companion object {
        /**
         * Hex values equal the documented codes: 0x65 is 101 and 0x68 is 104.
         */
        const val WEBSITE = 0x65
        const val LANGUAGE = 0x66
        const val CURRENCY = 0x67
        const val SETTINGS = 0x68
    }
}
