package app.state

/** The display settings a search-term row carries (built per bound row with its type code). */
class CatalogState(val type: Int)
