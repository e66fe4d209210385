/*
 * Callbacks that deliver chosen sort and filter arrays; CatalogFragment reloads from page 1 on
 * each.
 */
package app.dashboard

import org.json.JSONArray
import java.util.HashMap

interface SortFilterListener {
    fun onSortApplied(sortArray: JSONArray)
    fun onFilterApplied(filterArray: JSONArray, attrMap: HashMap<String, String>)
}
