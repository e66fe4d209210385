/*
 * Holds a product page's details as Gson fills them from the server's JSON, with nested classes
 * for reviews, configurable attributes and variants, custom and bundle options, and downloadable
 * samples. Each list starts empty and each text starts as an empty string, so a missing key leaves
 * a usable default rather than null; tradeIn and allInstallment are the exceptions. As a
 * Parcelable it carries only categoriesList and wishListItemId, written and read in that same
 * order. Every other field comes back at its default after a parcel round trip.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.model2.Category
import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * A product page's details (the answer of ApiDetails.getProductPageData): the card fields under the
 * names of [Product] (so the saved recently viewed copy reads back as a product card), the gallery,
 * prices, options, related products, reviews, downloadable samples and the categories the product
 * belongs to.
 */
class CategoryContainer() : ApiResponse(), Parcelable {
    /**
     * Categories the product is filed under. This is one of the two parcelled fields: it is
     * written with writeTypedList and rebuilt with Category.CREATOR.
     */
    @SerializedName("categoriesList")
    var categoriesList: ArrayList<Category> = arrayListOf()

    /**
     * Id of the wish list entry that holds this product, empty when there is none. This is the
     * second parcelled field.
     */
    @SerializedName("wishListItemId")
    var wishListItemId: String = ""

    /**
     * The serialised name entityId matches Product's, while the Kotlin property here is id.
     */
    @SerializedName("entityId")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("thumbNail")
    var thumbNail: String = ""

    @SerializedName("dominantColor")
    var dominantColor: String = ""

    @SerializedName("price")
    var price: Double = 0.0

    @SerializedName("finalPrice")
    var finalPrice: Double = 0.0

    @SerializedName("formattedPrice")
    var formattedPrice: String = ""

    @SerializedName("formattedFinalPrice")
    var formattedFinalPrice: String = ""

    @SerializedName("discountPercentage")
    var discountPercentage: String = ""

    /**
     * Kept as text and defaults to "0", so an unrated product still carries a numeric string.
     */
    @SerializedName("rating")
    var rating: String = "0"

    /**
     * Defaults to true, so a page without the key counts as available.
     */
    @SerializedName("isAvailable")
    var isAvailable: Boolean = true

    @SerializedName("availability")
    var availability: String = ""

    @SerializedName("isInWishList")
    var isInWishList: Boolean = false

    /** The smallest quantity that can be ordered. */
    @SerializedName("qty")
    var qty: String = "1"

    @SerializedName("description")
    var description: String = ""

    /** Gallery images, then videos (isVideo, their YouTube links in videoUrl). */
    @SerializedName("imageGallery")
    var imageGallery: ArrayList<Video> = arrayListOf()

    /**
     * Tier prices arrive as ready-made text lines, not as numbers.
     */
    @SerializedName("tierPrices")
    var tierPrices: ArrayList<String> = arrayListOf()

    @SerializedName("additionalInformation")
    var additionalInformation: ArrayList<RowModel> = arrayListOf()

    /**
     * Each entry is a full Product card, so Product's price helpers apply to it.
     */
    @SerializedName("relatedProductList")
    var relatedProductList: ArrayList<Product> = arrayListOf()

    @SerializedName("reviewList")
    var reviewList: ArrayList<Review> = arrayListOf()

    /** Custom options (sent as options). */
    @SerializedName("options")
    var options: ArrayList<Option> = arrayListOf()

    /** A configurable product's attributes with their swatches (sent as super_attribute) and its variants. */
    @SerializedName("configurableData")
    var configurableData: ConfigurableData = ConfigurableData()

    /** A bundle product's options (sent as bundle_option and bundle_option_qty, by optionId). */
    @SerializedName("bundleOptions")
    var bundleOptions: ArrayList<BundleOption> = arrayListOf()

    @SerializedName("samples")
    var samples: Samples = Samples()

    /** The age check (IqosDialogFragment) comes before the product goes into the cart. */
    @SerializedName("isAgeRestricted")
    var isAgeRestricted: Boolean = false

    /** The trade-in offer (TradeInBottomSheetFragment), null when the product has none. */
    @SerializedName("tradeIn")
    var tradeIn: SelectionState? = null

    /** The installment plans (InstallmentCalculationFragment), null when the product has none. */
    @SerializedName("allInstallment")
    var allInstallment: app.form.AllInstallment? = null

    /**
     * One customer review as sent. Its rating is text and stays empty when the key is missing.
     */
    class Review {
        @SerializedName("title")
        var title: String = ""

        @SerializedName("detail")
        var detail: String = ""

        @SerializedName("nickname")
        var nickname: String = ""

        @SerializedName("date")
        var date: String = ""

        @SerializedName("rating")
        var rating: String = ""
    }

    /**
     * attributes lists what can be picked and index lists which combinations exist. For example, a
     * map {"93":"5","142":"7"} is a variant with swatch 5 for attribute 93 and swatch 7 for
     * attribute 142.
     */
    class ConfigurableData {
        @SerializedName("attributes")
        var attributes: ArrayList<Attribute> = arrayListOf()

        /** The variants: each one's value (a swatch's id) by attribute id. */
        @SerializedName("index")
        var index: ArrayList<HashMap<String, String>> = arrayListOf()
    }

    /**
     * One configurable attribute. Its id is the key used in ConfigurableData.index, and swatchData
     * holds the ProductAttribute values to choose from.
     */
    class Attribute {
        @SerializedName("id")
        var id: String = ""

        @SerializedName("label")
        var label: String = ""

        @SerializedName("swatchData")
        var swatchData: ArrayList<ProductAttribute> = arrayListOf()
    }

    /** type: drop_down, field, date, time, date_time or file. */
    class Option {
        @SerializedName("id")
        var id: String = ""

        @SerializedName("title")
        var title: String = ""

        @SerializedName("type")
        var type: String = ""

        @SerializedName("isRequired")
        var isRequired: Boolean = false

        /**
         * Choices offered by the option, as RowModel label and value pairs.
         */
        @SerializedName("values")
        var values: ArrayList<RowModel> = arrayListOf()

        /** The value chosen on the cart item being edited (itemId), "" otherwise. */
        @SerializedName("selected")
        var selected: String = ""
    }

    /** type: select (a drop-down) or radio. */
    class BundleOption {
        @SerializedName("optionId")
        var optionId: String = ""

        @SerializedName("title")
        var title: String = ""

        @SerializedName("type")
        var type: String = ""

        @SerializedName("required")
        var required: Boolean = false

        @SerializedName("optionValues")
        var optionValues: ArrayList<BundleOptionValue> = arrayListOf()

        /** The optionValueId chosen on the cart item being edited (itemId), "" otherwise. */
        @SerializedName("selected")
        var selected: String = ""
    }

    /** isQtyUserDefined: 1 when the customer may change the quantity (defaultQty) of this value. */
    class BundleOptionValue {
        @SerializedName("optionValueId")
        var optionValueId: String = ""

        @SerializedName("title")
        var title: String = ""

        @SerializedName("formattedPrice")
        var formattedPrice: String = ""

        /**
         * Quantity of this value as an Int; it is 0 when the key is missing.
         */
        @SerializedName("defaultQty")
        var defaultQty: Int = 0

        @SerializedName("isQtyUserDefined")
        var isQtyUserDefined: Int = 0
    }

    /**
     * Wraps the sample list under linkSampleData, matching the nested JSON object.
     */
    class Samples {
        @SerializedName("linkSampleData")
        var linkSampleData: ArrayList<Sample> = arrayListOf()
    }

    /**
     * One downloadable sample: its title, its url, and its file name and MIME type.
     */
    class Sample {
        @SerializedName("title")
        var title: String = ""

        @SerializedName("url")
        var url: String = ""

        @SerializedName("fileName")
        var fileName: String = ""

        @SerializedName("mimeType")
        var mimeType: String = ""
    }

    /**
     * Writes only these two fields. The Parcel constructor must read exactly these, in this order,
     * or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(categoriesList)
        parcel.writeString(wishListItemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The !! throws if the list or string comes back null, which writeToParcel never writes
     * because both fields are non-null.
     */
    constructor(parcel: Parcel) : this() {
        categoriesList = parcel.createTypedArrayList(Category.CREATOR)!!
        wishListItemId = parcel.readString()!!
    }

    /**
     * CREATOR is the companion object itself, which is how Android finds the factory for this
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<CategoryContainer> {
        override fun createFromParcel(parcel: Parcel): CategoryContainer {
            return CategoryContainer(parcel)
        }

        override fun newArray(size: Int): Array<CategoryContainer?> {
            return arrayOfNulls(size)
        }
    }
}
