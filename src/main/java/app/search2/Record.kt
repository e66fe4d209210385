/*
 * Holds one search result item as a flat, immutable value. Nearly every attribute is kept as raw
 * text. Only price and salePrice may be null, and totalVariants is the single numeric field.
 */
package app.search2

/**
 * As a data class, records with equal fields compare and hash equal, and copy can derive a changed
 * record.
 */
data class Record(
    val brand: String,
    val category: String,
    val color: String,
    val currency: String,
    val deliveryInfo: String,
    val discount: String,
    val display: String,
    val freeShipping: String,
    val groupPrices: String,
    val hideAddToCart: String,
    val hideGroupPrices: String,
    val id: String,
    val image: String,
    val imageHover: String,
    val imageUrl: String,
    val inStock: String,
    val itemGroupId: String,
    val klevu_category: String,
    val name: String,
    val price: String?,
    val product_type: String,
    val salePrice: String?,
    val shortDesc: String,
    val sku: String,
    val startPrice: String,
    val storeBaseCurrency: String,
    val swatchesInfo: String,
    val toPrice: String,
    val totalVariants: Int,
    val typeOfRecord: String,
    val url: String,
    val weight: String
)
