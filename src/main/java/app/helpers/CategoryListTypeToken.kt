package app.helpers

import app.model2.Category
import com.google.gson.reflect.TypeToken

/**
 * Gson type of the category list stored as JSON under "categoryData" in the configuration
 * preferences.
 */
class CategoryListTypeToken : TypeToken<ArrayList<Category>>()
