/*
 * Wraps one SQLite file holding four tables: a response cache keyed by request hash, a per-store
 * search history, recently viewed products keyed by product, store and currency, and a queue of
 * cart rows. Each call opens writableDatabase or readableDatabase itself, and reads give "" or an
 * empty list when nothing matches. Any version change drops and recreates every table, so cached
 * responses, history, recently viewed products and queued cart rows are all lost.
 */
package app.helpers

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.model.Product
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * Local cache of the app: the last response (and its ETag) of each request keyed by the request's
 * hash identifier, the search history per store and the recently viewed products.
 */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * These names are spliced into the SQL text. onCreate runs only for a new file, so renaming
     * one without raising DATABASE_VERSION leaves existing installs without that table.
     */
    val tableName = "responseCache"
    val searchHistoryTable = "searchHistory"
    val recentlyViewedTable = "recentlyViewed"
    val cartTable = "offlineCart"

    override fun onCreate(db: SQLiteDatabase) {
        // hashIdentifier is the primary key, so a request has at most one row, which
        // saveResponse's replace relies on.
        db.execSQL("CREATE TABLE $tableName (hashIdentifier TEXT PRIMARY KEY, eTag TEXT, response TEXT)")
        // The AUTOINCREMENT id records insertion order, which getRecentSearch sorts on for newest
        // first.
        db.execSQL("CREATE TABLE $searchHistoryTable (id INTEGER PRIMARY KEY AUTOINCREMENT, storeId TEXT, query TEXT)")
        // The composite key means viewing the same product again in the same store and currency
        // replaces its row instead of adding one.
        db.execSQL("CREATE TABLE $recentlyViewedTable (productId TEXT, storeId TEXT, currencyCode TEXT, productData TEXT, " +
                "viewedAt INTEGER, PRIMARY KEY (productId, storeId, currencyCode))")
        // No column is unique, so identical rows can be queued, and removeCartItem drops them one
        // at a time.
        db.execSQL("CREATE TABLE $cartTable (id INTEGER PRIMARY KEY AUTOINCREMENT, productId TEXT, qty TEXT, params TEXT, relatedProducts TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $tableName")
        db.execSQL("DROP TABLE IF EXISTS $searchHistoryTable")
        db.execSQL("DROP TABLE IF EXISTS $recentlyViewedTable")
        db.execSQL("DROP TABLE IF EXISTS $cartTable")
        onCreate(db)
    }

    /** Stores (or replaces) the response JSON and its ETag under the hash identifier. */
    fun saveResponse(hashIdentifier: String, eTag: String, response: String) {
        val values = ContentValues()
        values.put("hashIdentifier", hashIdentifier)
        values.put("eTag", eTag)
        values.put("response", response)
        // On a key clash the old row is deleted and the new one inserted, so the ETag and the
        // response always come from the same save.
        writableDatabase.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** The ETag saved with the last response of this request, or "" when none was saved. */
    fun getETag(hashIdentifier: String): String = readColumn("eTag", hashIdentifier)

    /** The JSON of the last response of this request, or "" when none was saved. */
    fun getCachedResponse(hashIdentifier: String): String = readColumn("response", hashIdentifier)

    fun getEtag(hashIdentifier: String): String = getETag(hashIdentifier)

    /** The order details cached under their request's key. */
    fun getOrderDetails(hashIdentifier: String): String = getCachedResponse(hashIdentifier)

    fun getPayload(hashIdentifier: String): String = getCachedResponse(hashIdentifier)

    private fun readColumn(column: String, hashIdentifier: String): String {
        // The column name is put into the SQL text, while the key is bound as an argument. An
        // unknown key and a NULL value both give "", and use closes the cursor even on the early
        // return.
        readableDatabase.rawQuery("SELECT $column FROM $tableName WHERE hashIdentifier = ?", arrayOf(hashIdentifier)).use { cursor ->
            return if (cursor.moveToFirst()) cursor.getString(0) ?: "" else ""
        }
    }

    /** Empties the search history of every store. */
    fun clearSearchHistory() {
        writableDatabase.delete(searchHistoryTable, null, null)
    }

    /** Adds the query to the store's search history; a repeated query moves to the top. */
    fun addSearchHistory(storeId: String, query: String) {
        val db = writableDatabase
        // Deleting first gives the query a new, higher id. With history a (id 1) and b (id 2),
        // adding a again deletes id 1 and inserts id 3, so the order becomes a, b.
        db.delete(searchHistoryTable, "storeId = ? AND query = ?", arrayOf(storeId, query))
        val values = ContentValues()
        values.put("storeId", storeId)
        values.put("query", query)
        db.insert(searchHistoryTable, null, values)
    }

    /**
     * The Int store id becomes its decimal text, so 1 matches rows saved under "1".
     */
    fun addRecentSearch(storeId: Int, query: String) = addSearchHistory(storeId.toString(), query)

    /** Removes a query from the search history (the clear button of a recent-search row). */
    fun removeQuery(query: String) {
        // Removes the query from the history of every store, not just one.
        writableDatabase.delete(searchHistoryTable, "query = ?", arrayOf(query))
    }

    /** The store's search history, newest first. */
    fun getRecentSearch(storeId: String): ArrayList<String> {
        val queries = ArrayList<String>()
        readableDatabase.rawQuery("SELECT query FROM $searchHistoryTable WHERE storeId = ? ORDER BY id DESC", arrayOf(storeId)).use { cursor ->
            while (cursor.moveToNext()) queries.add(cursor.getString(0))
        }
        return queries
    }

    /** The products viewed in this store and currency, most recent first. */
    fun getRecentlyViewedProducts(storeId: String, currencyCode: String): ArrayList<Product> {
        val products = ArrayList<Product>()
        // Each row is parsed into a Product with Gson, and a row whose JSON cannot be parsed makes
        // fromJson throw, so no list is returned.
        readableDatabase.rawQuery("SELECT productData FROM $recentlyViewedTable WHERE storeId = ? AND currencyCode = ? ORDER BY viewedAt DESC",
                arrayOf(storeId, currencyCode)).use { cursor ->
            while (cursor.moveToNext()) products.add(Gson().fromJson(cursor.getString(0), Product::class.java))
        }
        return products
    }

    /** Saves a product the customer viewed (its page's JSON, read back as a product card), as the latest one. */
    fun saveProduct(storeId: String, currencyCode: String, productId: String, productJson: String) {
        val values = ContentValues()
        values.put("productId", productId)
        values.put("storeId", storeId)
        values.put("currencyCode", currencyCode)
        values.put("productData", productJson)
        // A fresh timestamp, together with the replace, moves a product viewed again to the front.
        values.put("viewedAt", System.currentTimeMillis())
        writableDatabase.insertWithOnConflict(recentlyViewedTable, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Replaces the saved JSON of a recently viewed product (e.g. after its wish-list state changed). */
    fun updateCachedProduct(storeId: String, currencyCode: String, productId: String, productJson: String) {
        val values = ContentValues()
        values.put("productData", productJson)
        // Only productData changes and viewedAt is kept, so the product's place in the list stays
        // the same. When no row matches, nothing is written.
        writableDatabase.update(recentlyViewedTable, values, "productId = ? AND storeId = ? AND currencyCode = ?",
                arrayOf(productId, storeId, currencyCode))
    }

    /** Keeps a product that could not go into the cart while offline; PendingSyncTask sends it once the network is back. */
    fun addCartItem(productId: String, qty: String, params: JSONObject, relatedProducts: JSONArray) {
        val values = ContentValues()
        values.put("productId", productId)
        values.put("qty", qty)
        // params and relatedProducts are stored as JSON text. removeCartItem later finds a row
        // only when the same objects produce the same text again.
        values.put("params", params.toString())
        values.put("relatedProducts", relatedProducts.toString())
        writableDatabase.insert(cartTable, null, values)
    }

    /** The cart rows kept offline, oldest first (productId, qty, and params and relatedProducts as JSON text). */
    fun getCartItems(): Cursor = readableDatabase.query(cartTable, null, null, null, null, null, "id")

    /** Drops one kept cart row with these values once the server has answered for it. */
    fun removeCartItem(productId: String, params: JSONObject, relatedProducts: JSONArray) {
        // The subquery picks at most one matching row, so with two identical queued rows one call
        // removes one of them; with no match nothing is deleted.
        writableDatabase.delete(cartTable, "id = (SELECT id FROM $cartTable WHERE productId = ? AND params = ? AND relatedProducts = ? LIMIT 1)",
                arrayOf(productId, params.toString(), relatedProducts.toString()))
    }

    companion object {
        const val DATABASE_NAME = "appDatabase.db"
        /**
         * Raising this number is what makes onUpgrade run on existing files.
         */
        const val DATABASE_VERSION = 2
    }
}
