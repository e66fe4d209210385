/*
 * Gathers the home page and the store setup into one Gson-filled response, and makes it Parcelable
 * so it can ride in an Intent. writeToParcel flattens the inherited ApiResponse fields and then
 * every own field, with nested lists going out as typed lists built by each element type's
 * CREATOR. The Parcel constructor mirrors that sequence. The two must change together: a field
 * added, removed or moved in one but not the other shifts every later read.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.models.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The home page and the store configuration in one answer: websites, stores, currencies, price
 * format, categories, banners and carousel sections, the CMS pages, the customer's name and e-mail, and, for a
 * deep link, the product or category it names. It is passed between activities in Intents.
 */
class HomePageData() : ApiResponse(), Parcelable {
    /**
     * Id of the current website; websiteData lists all of them.
     */
    @SerializedName("websiteId")
    var websiteId: String = ""

    @SerializedName("websiteData")
    var websiteData: ArrayList<WebsiteData> = arrayListOf()

    /**
     * Id of the current store; storeData holds the groups with their stores.
     */
    @SerializedName("storeId")
    var storeId: String = ""

    @SerializedName("storeData")
    var storeData: ArrayList<ItemList> = arrayListOf()

    /**
     * Default currency code; allowedCurrencies lists the choices.
     */
    @SerializedName("defaultCurrency")
    var defaultCurrency: String = ""

    @SerializedName("allowedCurrencies")
    var allowedCurrencies: ArrayList<CodeLabel> = arrayListOf()

    /**
     * The default keeps this non-null, so readParcelable in the Parcel constructor never meets a
     * null and its !! holds.
     */
    @SerializedName("priceFormat")
    var priceFormat: PriceFormat = PriceFormat()

    /**
     * False unless the server enables the wish list.
     */
    @SerializedName("wishlistEnable")
    var wishlistEnable: Boolean = false

    @SerializedName("customerName")
    var customerName: String = ""

    @SerializedName("customerEmail")
    var customerEmail: String = ""

    @SerializedName("categories")
    var categories: ArrayList<Category> = arrayListOf()

    @SerializedName("featuredCategories")
    var featuredCategories: ArrayList<CategoryBanner> = arrayListOf()

    @SerializedName("bannerImages")
    var bannerImages: ArrayList<Banner> = arrayListOf()

    @SerializedName("carousel")
    var carousel: ArrayList<HomeSection> = arrayListOf()

    @SerializedName("cmsData")
    var cmsData: ArrayList<TitledItem> = arrayListOf()

    /**
     * An empty string when the key is missing, so an empty id means there is no deep-link product.
     */
    @SerializedName("productId")
    var productId: String = ""

    @SerializedName("productName")
    var productName: String = ""

    @SerializedName("categoryId")
    var categoryId: String = ""

    @SerializedName("categoryName")
    var categoryName: String = ""

    /**
     * The envelope fields are written first, then this class's own fields; the Parcel
     * constructor reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing writes the ApiResponse fields for this class, so they are parcelled here by
        // hand, with success as a byte.
        parcel.writeByte(if (success) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(otherError)
        parcel.writeString(eTag)
        parcel.writeInt(cartCount)
        parcel.writeString(websiteId)
        parcel.writeTypedList(websiteData)
        parcel.writeString(storeId)
        parcel.writeTypedList(storeData)
        parcel.writeString(defaultCurrency)
        parcel.writeTypedList(allowedCurrencies)
        // PriceFormat is written as a single Parcelable together with its class name, unlike the
        // lists.
        parcel.writeParcelable(priceFormat, flags)
        parcel.writeByte(if (wishlistEnable) 1 else 0)
        parcel.writeString(customerName)
        parcel.writeString(customerEmail)
        parcel.writeTypedList(categories)
        parcel.writeTypedList(featuredCategories)
        parcel.writeTypedList(bannerImages)
        parcel.writeTypedList(carousel)
        parcel.writeTypedList(cmsData)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans come back true for any non-zero byte, and lists are rebuilt through each element's
     * CREATOR.
     */
    constructor(parcel: Parcel) : this() {
        success = parcel.readByte() != 0.toByte()
        message = parcel.readString()!!
        otherError = parcel.readString()!!
        eTag = parcel.readString()!!
        cartCount = parcel.readInt()
        websiteId = parcel.readString()!!
        websiteData = parcel.createTypedArrayList(WebsiteData.CREATOR)!!
        storeId = parcel.readString()!!
        storeData = parcel.createTypedArrayList(ItemList.CREATOR)!!
        defaultCurrency = parcel.readString()!!
        allowedCurrencies = parcel.createTypedArrayList(CodeLabel.CREATOR)!!
        // The class loader of PriceFormat lets the parcel find that class by the name written with
        // it.
        priceFormat = parcel.readParcelable(PriceFormat::class.java.classLoader)!!
        wishlistEnable = parcel.readByte() != 0.toByte()
        customerName = parcel.readString()!!
        customerEmail = parcel.readString()!!
        categories = parcel.createTypedArrayList(Category.CREATOR)!!
        featuredCategories = parcel.createTypedArrayList(CategoryBanner.CREATOR)!!
        bannerImages = parcel.createTypedArrayList(Banner.CREATOR)!!
        carousel = parcel.createTypedArrayList(HomeSection.CREATOR)!!
        cmsData = parcel.createTypedArrayList(TitledItem.CREATOR)!!
        productId = parcel.readString()!!
        productName = parcel.readString()!!
        categoryId = parcel.readString()!!
        categoryName = parcel.readString()!!
    }

    /**
     * Android looks up this factory through the CREATOR field when an Intent extra is unpacked.
     */
    companion object CREATOR : Parcelable.Creator<HomePageData> {
        override fun createFromParcel(parcel: Parcel): HomePageData {
            return HomePageData(parcel)
        }

        override fun newArray(size: Int): Array<HomePageData?> {
            return arrayOfNulls(size)
        }
    }
}
