/*
 * Holds a tile's inactive and active drawables and its lookup key.
 */
package installment

data class InstallmentMethod(
    val image: Int,
    val active_image: Int,
    val key: String
)
