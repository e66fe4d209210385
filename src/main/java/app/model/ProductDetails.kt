/*
 * Holds the review form's product and its three texts, and checks the texts against the fragment's
 * text input layouts.
 */
package app.model

import app.ui.fragments.ProductDetailsFragment
import com.twobegypt.android.R

/** The review being written in ProductDetailsFragment: the product it is about and the three texts. */
class ProductDetails(var productName: String, var productImage: String) {
    var nickName: String? = null
    var summary: String? = null
    var comment: String? = null

    /** Each empty text gets its field's error; true when none is empty. */
    fun isFormValidated(fragment: ProductDetailsFragment): Boolean {
        val binding = fragment.mContentViewBinding
        val fields = listOf(binding.nicknameTil to nickName, binding.summaryTil to summary, binding.commentTil to comment)
        for ((layout, value) in fields) {
            // Every field is visited before the result is returned, so all empty ones show their
            // error at once. Whitespace-only text counts as empty, and a filled field has its
            // error cleared.
            layout.error = if (value.isNullOrBlank()) fragment.getString(R.string.is_required) else null
        }
        return fields.all { !it.second.isNullOrBlank() }
    }
}
