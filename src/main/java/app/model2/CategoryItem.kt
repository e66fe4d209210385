package app.model2

/**
 * A shortcut tile of a catalog page: its picture (a drawable id) and its name in English and in
 * Arabic.
 */
data class CategoryItem(val img: Int, val name_en: String, val name_ar: String)
