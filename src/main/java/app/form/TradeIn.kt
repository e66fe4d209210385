/*
 * Gson sets title; when the JSON has none it stays empty.
 */
package app.form

import com.google.gson.annotations.SerializedName

/** The trade-in offer a cart line carries: its title shows under the line. */
class TradeIn {
    @SerializedName("title")
    var title = ""
}
