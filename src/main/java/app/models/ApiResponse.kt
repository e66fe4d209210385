/*
 * The defaults stand for keys the server leaves out: success is false, texts are empty and
 * cartCount is zero.
 */
package app.models

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * Fields every server response carries; the response models extend it and Gson fills it. It is
 * observable because layouts bind response models (home page, catalog page) as variables.
 */
open class ApiResponse : BaseObservable() {
    /**
     * False when the key is missing.
     */
    @SerializedName("success")
    var success: Boolean = false

    @SerializedName("message")
    var message: String = ""

    /** ETag of this response, saved with the cached JSON under the request's hash identifier. */
    @SerializedName("eTag")
    var eTag: String = ""

    @SerializedName("cartCount")
    var cartCount: Int = 0

    /**
     * A second error text kept apart from message; empty when there is none.
     */
    @SerializedName("otherError")
    var otherError: String = ""
}
