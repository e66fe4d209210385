/*
 * Declares the store's HTTP calls as a Retrofit service. Each method maps one endpoint, its
 * annotated parameters become query-string values or form fields, and its Observable result issues
 * the request only when subscribed. Callers get an implementation through
 * ApiServiceFactory.create(ApiDetails::class.java), subscribe on the io scheduler and observe on
 * the main thread, as the activities here do. Most calls are scoped by storeId and, for a
 * signed-in customer, customerToken; cart calls add the integer quoteId, and several reads pass
 * the screen width and density. Parameter order matters, because every call site passes these
 * values positionally.
 */
package com.lanlalia.lanlalia.network

import app.account.OtpResponse
import app.account.OtpResponse2
import app.checkout.Attachment
import app.checkout.CustomerExistResponse
import app.checkout.CustomerInfo
import app.checkout.CustomerProfile
import app.checkout.EmptyResponse
import app.checkout.ItemRef
import app.checkout.OrderDetails
import app.checkout.ItemData
import app.checkout.ItemListModel2
import app.checkout.OrderTotalsDetail
import app.checkout.SignUpFormModel
import app.checkout.SignUpResponse
import app.form.CartModel
import app.form.CatalogProductsResponseModel
import app.form.CategoryModel
import app.model2.HomePageData
import app.models.ApiResponse
import app.response.ImageUploadResponse
import app.storelocator.LocationsResponse
import app.storelocator.NotificationsResponse
import app.storelocator.SuggestResponse
import cart2.CartData
import cart2.CheckoutAddressInfo
import cart2.OrderModel
import cart2.ReviewsAndPaymentsResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * This interface contains the network calls information to allow Retrofit to create an implementation on your behalf.
 * Retrofit lets you clearly define a contract between your application and the API.
 *
 * Every method has its own path, named like the method. The cached reads (those that send the
 * stored eTag first) are GET requests with query parameters, so the server can answer 304; all
 * others post their parameters as a form. JSONArray/JSONObject parameters travel as their JSON text.
 */
interface ApiDetails {

    /**
     * success=true means the installed version is too old and the update must be forced.
     */
    @FormUrlEncoded
    @POST("forceUpdate")
    fun forceUpdate(
        @Field("version") version: String,
        @Field("platform") platform: String): Observable<ApiResponse>

    /**
     * Home page and store configuration. A non-empty url (with flag 1) is resolved by the server to
     * a productId or categoryId for deep links.
     */
    @GET("getHomePageData")
    fun getHomePageData(
        @Query("eTag") eTag: String,
        @Query("websiteId") websiteId: String,
        @Query("storeId") storeId: String,
        @Query("quoteId") quoteId: Int,
        @Query("customerToken") customerToken: String,
        @Query("currency") currency: String,
        @Query("width") width: Int,
        @Query("density") density: Float,
        @Query("isFromUrl") isFromUrl: Int,
        @Query("url") url: String,
        @Query("type") type: String,
        @Query("appVersion") appVersion: String?): Observable<HomePageData>

    /**
     * storeId is nullable, and Retrofit leaves a null query value out of the URL, so such a
     * request carries no storeId at all. The eTag goes first, as in the other cached reads.
     */
    @GET("getNotificationsList")
    fun getNotificationsList(
        @Query("eTag") eTag: String,
        @Query("storeId") storeId: String?,
        @Query("width") width: Int,
        @Query("density") density: Float): Observable<NotificationsResponse>

    /**
     * Answered as a LocationsResponse; the stored eTag comes first, as in the other cached reads.
     */
    @GET("getStores")
    fun getStores(
        @Query("eTag") eTag: String,
        @Query("storeId") storeId: String): Observable<LocationsResponse>

    /**
     * All five values are non-null Strings, so every field is always posted, even when empty. The
     * answer is the generic ApiResponse.
     */
    @FormUrlEncoded
    @POST("postContactUs")
    fun postContactUs(
        @Field("storeId") storeId: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("telephone") telephone: String,
        @Field("comment") comment: String): Observable<ApiResponse>

    /**
     * A GET with query parameters even though no eTag is sent. storeId precedes websiteId here,
     * the reverse of the order in getHomePageData and forgotPassword.
     */
    @GET("getAllCategoriesData")
    fun getAllCategoriesData(
        @Query("storeId") storeId: String,
        @Query("websiteId") websiteId: String): Observable<CategoryModel>

    /**
     * Product listing of a category, custom collection or search; pages start at 1.
     */
    @GET("getCatalogProductData")
    fun getCatalogProductData(
        @Query("eTag") eTag: String,
        @Query("storeId") storeId: String,
        @Query("quoteId") quoteId: Int,
        @Query("customerToken") customerToken: String,
        @Query("currency") currency: String,
        @Query("width") width: Int,
        @Query("density") density: Float,
        @Query("type") type: String,
        @Query("id") id: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("sortData") sortData: JSONArray,
        @Query("filterData") filterData: JSONArray): Observable<CatalogProductsResponseModel>

    /**
     * The search text travels in the query string, URL-encoded by Retrofit. Each query is its own
     * request, so callers decide how often it fires.
     */
    @GET("getSearchSuggestions")
    fun getSearchSuggestions(
        @Query("storeId") storeId: String,
        @Query("searchQuery") searchQuery: String): Observable<SuggestResponse>

    /**
     * Null summary, comment or nickname values are dropped from the form rather than sent empty.
     * ratings is posted as the JSONObject's text. Unlike most posts, this one takes no storeId and
     * names the customer by id, token and email.
     */
    @FormUrlEncoded
    @POST("saveReview")
    fun saveReview(
        @Field("customerId") customerId: String,
        @Field("customerToken") customerToken: String,
        @Field("customerEmail") customerEmail: String,
        @Field("productId") productId: String,
        @Field("summary") summary: String?,
        @Field("comment") comment: String?,
        @Field("nickname") nickname: String?,
        @Field("ratings") ratings: JSONObject): Observable<ApiResponse>

    /** The ratings a review asks for (ProductDetailsFragment's rating rows). */
    @GET("getRatingFormData")
    fun getRatingFormData(@Query("storeId") storeId: String): Observable<app.model.RatingFormResponse>

    /** A page of the customer's reviews (MyReviewListActivity). */
    @GET("getReviewList")
    fun getReviewList(
        @Query("eTag") eTag: String,
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("pageNumber") pageNumber: Int): Observable<app.checkout.ItemListModel>

    /** One of the customer's reviews (ReviewDetailsActivity). */
    @GET("getReviewDetails")
    fun getReviewDetails(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("reviewId") reviewId: String): Observable<app.checkout.ItemModel2>

    /**
     * itemIds and qtys are two separate JSONArray fields, each posted as its JSON text. The quote
     * is named by the integer quoteId next to the token.
     */
    @FormUrlEncoded
    @POST("updateCart")
    fun updateCart(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: Int,
        @Field("itemIds") itemIds: JSONArray,
        @Field("qtys") qtys: JSONArray): Observable<ApiResponse>

    /**
     * Takes a single itemId as a plain String, where updateCart takes arrays.
     */
    @FormUrlEncoded
    @POST("removeFromCart")
    fun removeFromCart(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: Int,
        @Field("itemId") itemId: String): Observable<ApiResponse>

    /**
     * Names the cart only by storeId, customerToken and quoteId; no items are listed.
     */
    @FormUrlEncoded
    @POST("emptyCart")
    fun emptyCart(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: Int): Observable<ApiResponse>

    /**
     * Sends no quoteId, so the cart item is named by itemId together with the customer's token.
     */
    @FormUrlEncoded
    @POST("moveToWishList")
    fun moveToWishList(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("itemId") itemId: String): Observable<ApiResponse>

    /**
     * remove is 1 to take the coupon off, 0 to apply it.
     */
    @FormUrlEncoded
    @POST("applyOrRemoveCoupon")
    fun applyOrRemoveCoupon(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: Int,
        @Field("couponCode") couponCode: String,
        @Field("remove") remove: Int,
        @Field("flag") flag: Int,
        @Field("paymentMethod") paymentMethod: String): Observable<ApiResponse>

    /**
     * A read sent as a form POST. Its parameter order (customerToken, storeId, quoteId) differs
     * from the cart calls above, so positional callers must follow it.
     */
    @FormUrlEncoded
    @POST("getCheckoutAddressInfo")
    fun getCheckoutAddressInfo(
        @Field("customerToken") customerToken: String,
        @Field("storeId") storeId: String,
        @Field("quoteId") quoteId: Int): Observable<CheckoutAddressInfo>

    /**
     * shippingData is a plain String that the caller has already built, unlike the JSONArray
     * parameters elsewhere. The answer type is CartData.
     */
    @FormUrlEncoded
    @POST("getShippingMethods")
    fun getShippingMethods(
        @Field("customerToken") customerToken: String,
        @Field("storeId") storeId: String,
        @Field("quoteId") quoteId: Int,
        @Field("currency") currency: String,
        @Field("checkoutMethod") checkoutMethod: String,
        @Field("shippingData") shippingData: String,
        @Field("flag") flag: Int): Observable<CartData>

    /**
     * shippingMethod may be null, and then the field is left out of the form. quoteId comes second
     * here, and width is sent without a density.
     */
    @FormUrlEncoded
    @POST("getReviewsAndPaymentsData")
    fun getReviewsAndPaymentsData(
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: Int,
        @Field("storeId") storeId: String,
        @Field("language") language: String,
        @Field("width") width: Int,
        @Field("checkoutMethod") checkoutMethod: String,
        @Field("shippingMethod") shippingMethod: String?): Observable<ReviewsAndPaymentsResponse>

    /**
     * Sixteen positional fields. The nullable paymentData and the last four ids are omitted when
     * null, while age, check, flag and the rest are always posted; flag is a String here, not an
     * Int.
     */
    @FormUrlEncoded
    @POST("placeOrder")
    fun placeOrder(
        @Field("quoteId") quoteId: Int,
        @Field("customerToken") customerToken: String,
        @Field("storeId") storeId: String,
        @Field("paymentMethod") paymentMethod: String,
        @Field("paymentData") paymentData: String?,
        @Field("comment") comment: String,
        @Field("age") age: String,
        @Field("check") check: String,
        @Field("flag") flag: String,
        @Field("checkoutMethod") checkoutMethod: String,
        @Field("customerEmail") customerEmail: String,
        @Field("platform") platform: String,
        @Field("arabyadsId") arabyadsId: String?,
        @Field("waffarXId") waffarXId: String?,
        @Field("waffarXSrc") waffarXSrc: String?,
        @Field("waffarXToken") waffarXToken: String?): Observable<OrderModel>

    /**
     * This and the following payment-data posts share one shape, storeId plus orderId, and one
     * answer type, PaymentResponse, so a caller can route any of them through the same observer.
     */
    @FormUrlEncoded
    @POST("getSouhoolaPaymetData")
    fun getSouhoolaPaymetData(
        @Field("storeId") storeId: String,
        @Field("orderId") orderId: String): Observable<PaymentResponse>

    @FormUrlEncoded
    @POST("getInstallmentPaymetData")
    fun getInstallmentPaymetData(
        @Field("storeId") storeId: String,
        @Field("orderId") orderId: String): Observable<PaymentResponse>

    /**
     * The only payment-data call with a third field: the mobile number travels with the order id.
     */
    @FormUrlEncoded
    @POST("getWalletPaymetData")
    fun getWalletPaymetData(
        @Field("storeId") storeId: String,
        @Field("orderId") orderId: String,
        @Field("mobile") mobile: String): Observable<PaymentResponse>

    @FormUrlEncoded
    @POST("getValuPaytabsPaymetData")
    fun getValuPaytabsPaymetData(
        @Field("storeId") storeId: String,
        @Field("orderId") orderId: String): Observable<PaymentResponse>

    @FormUrlEncoded
    @POST("getAmanPaymetData")
    fun getAmanPaymetData(
        @Field("storeId") storeId: String,
        @Field("orderId") orderId: String): Observable<PaymentResponse>

    @FormUrlEncoded
    @POST("getForsaPaymetData")
    fun getForsaPaymetData(
        @Field("storeId") storeId: String,
        @Field("orderId") orderId: String): Observable<PaymentResponse>

    @FormUrlEncoded
    @POST("getSymplPaymetData")
    fun getSymplPaymetData(
        @Field("storeId") storeId: String,
        @Field("orderId") orderId: String): Observable<PaymentResponse>

    @FormUrlEncoded
    @POST("getContactPaymetData")
    fun getContactPaymetData(
        @Field("storeId") storeId: String,
        @Field("orderId") orderId: String): Observable<PaymentResponse>

    @FormUrlEncoded
    @POST("getOnlinePaymetData")
    fun getOnlinePaymetData(
        @Field("storeId") storeId: String,
        @Field("orderId") orderId: String): Observable<PaymentResponse>

    /**
     * status is 0 when the payment went through and 1 when it failed.
     */
    @FormUrlEncoded
    @POST("updateOrderStatus")
    fun updateOrderStatus(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("status") status: Int,
        @Field("confirm") confirm: String,
        @Field("incrementId") incrementId: String,
        @Field("platform") platform: String): Observable<ApiResponse>

    /**
     * success=true means the payment of the order was cancelled.
     */
    @FormUrlEncoded
    @POST("callbackorder")
    fun callbackorder(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("incrementId") incrementId: String): Observable<ApiResponse>

    /**
     * Both username and mobile are posted on every call, along with the device and screen details,
     * and the password goes as an ordinary form field. The answer is the CustomerProfile.
     */
    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("deviceId") deviceId: String,
        @Field("appVersion") appVersion: String,
        @Field("osVersion") osVersion: String,
        @Field("width") width: Int,
        @Field("density") density: Float,
        @Field("username") username: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("deviceModel") deviceModel: String,
        @Field("platform") platform: String): Observable<CustomerProfile>

    /**
     * fcmToken is nullable; when it is null the field is omitted and only the customer token is
     * posted.
     */
    @FormUrlEncoded
    @POST("logout")
    fun logout(
        @Field("customerToken") customerToken: String,
        @Field("fcmToken") fcmToken: String?): Observable<ApiResponse>

    /**
     * Sends only the customer token; the request has no store or confirmation field.
     */
    @FormUrlEncoded
    @POST("delete")
    fun delete(
        @Field("customerToken") customerToken: String): Observable<ApiResponse>

    /**
     * websiteId is posted before storeId, the same order as getHomePageData's query.
     */
    @FormUrlEncoded
    @POST("forgotPassword")
    fun forgotPassword(
        @Field("websiteId") websiteId: String,
        @Field("storeId") storeId: String,
        @Field("email") email: String): Observable<ApiResponse>

    /**
     * password and confirmPassword are both posted as given; nothing in this declaration compares
     * them.
     */
    @FormUrlEncoded
    @POST("resetPassword")
    fun resetPassword(
        @Field("storeId") storeId: String,
        @Field("token") token: String,
        @Field("customerId") customerId: String,
        @Field("password") password: String,
        @Field("confirmPassword") confirmPassword: String): Observable<ApiResponse>

    /**
     * Answered as a CustomerExistResponse rather than the generic ApiResponse.
     */
    @FormUrlEncoded
    @POST("checkCustomerByEmail")
    fun checkCustomerByEmail(
        @Field("storeId") storeId: String,
        @Field("email") email: String): Observable<CustomerExistResponse>

    /**
     * Cached read of the sign-up form, keyed by the stored eTag.
     */
    @GET("createAccountFormData")
    fun createAccountFormData(
        @Query("eTag") eTag: String,
        @Query("storeId") storeId: String): Observable<SignUpFormModel>

    /**
     * Posts sign-up details without an otp. signUpWithOtp takes these same details plus the otp
     * field.
     */
    @FormUrlEncoded
    @POST("sendCreateAccountOtp")
    fun sendCreateAccountOtp(
        @Field("email") email: String,
        @Field("mobile") mobile: String,
        @Field("quoteId") quoteId: Int,
        @Field("storeId") storeId: String,
        @Field("password") password: String,
        @Field("lastName") lastName: String,
        @Field("firstName") firstName: String,
        @Field("middleName") middleName: String): Observable<OtpResponse>

    /**
     * Twenty-one positional fields. isSocial is a Boolean posted as its text and gender is an Int.
     * No field is nullable, so all are always sent.
     */
    @FormUrlEncoded
    @POST("signUpWithOtp")
    fun signUpWithOtp(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: Int,
        @Field("width") width: Int,
        @Field("density") density: Float,
        @Field("prefix") prefix: String,
        @Field("firstName") firstName: String,
        @Field("middleName") middleName: String,
        @Field("lastName") lastName: String,
        @Field("suffix") suffix: String,
        @Field("dob") dob: String,
        @Field("taxVat") taxVat: String,
        @Field("gender") gender: Int,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("pictureURL") pictureURL: String,
        @Field("isSocial") isSocial: Boolean,
        @Field("mobile") mobile: String,
        @Field("deviceToken") deviceToken: String,
        @Field("platform") platform: String,
        @Field("otp") otp: String): Observable<SignUpResponse>

    /**
     * changeEmail and changePassword are integer flags posted next to the email and the three
     * password fields. The password fields are always sent, since none of them is nullable.
     */
    @FormUrlEncoded
    @POST("saveAccountInfoWithOtp")
    fun saveAccountInfoWithOtp(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("prefix") prefix: String,
        @Field("firstName") firstName: String,
        @Field("middleName") middleName: String,
        @Field("lastName") lastName: String,
        @Field("suffix") suffix: String,
        @Field("dob") dob: String,
        @Field("taxVat") taxVat: String,
        @Field("gender") gender: Int,
        @Field("changeEmail") changeEmail: Int,
        @Field("email") email: String,
        @Field("changePassword") changePassword: Int,
        @Field("currentPassword") currentPassword: String,
        @Field("newPassword") newPassword: String,
        @Field("confirmNewPassword") confirmNewPassword: String,
        @Field("mobile") mobile: String,
        @Field("otp") otp: String): Observable<CustomerInfo>

    /** OTP that confirms a change of the account information (ApiConfig.sendOtp). */
    @FormUrlEncoded
    @POST("sendAccountInfoOtp")
    fun sendAccountInfoOtp(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("email") email: String,
        @Field("mobile") mobile: String): Observable<OtpResponse>

    /** New profile picture (ApiConfig.uploadImage); the answer carries its url. */
    @Multipart
    @POST("uploadProfileImage")
    fun uploadProfileImage(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Part image: MultipartBody.Part): Observable<ImageUploadResponse>

    /**
     * Only the customer token is posted. The answer type is the same as for sendCreateAccountOtp
     * and sendAccountInfoOtp.
     */
    @FormUrlEncoded
    @POST("sendOTP")
    fun sendOTP(
        @Field("customerToken") customerToken: String): Observable<OtpResponse>

    /**
     * Posts the token and the entered otp; the answer has its own type, OtpResponse2.
     */
    @FormUrlEncoded
    @POST("verifyOTP")
    fun verifyOTP(
        @Field("customerToken") customerToken: String,
        @Field("otp") otp: String): Observable<OtpResponse2>

    /**
     * Named by storeId and orderId alone, with no customer token.
     */
    @FormUrlEncoded
    @POST("createAccount")
    fun createAccount(
        @Field("storeId") storeId: String,
        @Field("orderId") orderId: String): Observable<ApiResponse>

    /**
     * addressId is nullable and is omitted from the form when null. addressData is a String the
     * caller builds.
     */
    @FormUrlEncoded
    @POST("saveAddress")
    fun saveAddress(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("addressId") addressId: String?,
        @Field("addressData") addressData: String): Observable<ApiResponse>

    /**
     * Unlike saveAddress, this call requires an addressId.
     */
    @FormUrlEncoded
    @POST("deleteAddress")
    fun deleteAddress(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("addressId") addressId: String): Observable<ApiResponse>

    /**
     * Named by productId and answered with an ItemRef, whereas removeFromWishList works on the
     * itemId.
     */
    @FormUrlEncoded
    @POST("addToWishList")
    fun addToWishList(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("productId") productId: String): Observable<ItemRef>

    @FormUrlEncoded
    @POST("removeFromWishList")
    fun removeFromWishList(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("itemId") itemId: String): Observable<ApiResponse>

    /**
     * Sends both productId and itemId, with the quantity as a String.
     */
    @FormUrlEncoded
    @POST("wishListToCart")
    fun wishListToCart(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("productId") productId: String,
        @Field("itemId") itemId: String,
        @Field("qty") qty: String): Observable<ApiResponse>

    /**
     * All recipients go in the single emails String.
     */
    @FormUrlEncoded
    @POST("shareWishList")
    fun shareWishList(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("emails") emails: String,
        @Field("message") message: String): Observable<ApiResponse>

    /**
     * Takes no quoteId, though addToCompare does.
     */
    @FormUrlEncoded
    @POST("deleteFromCompareList")
    fun deleteFromCompareList(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("productId") productId: String): Observable<ApiResponse>

    /**
     * Cached read of one order by its incrementId, priced in the given currency and answered as
     * ItemListModel2.
     */
    @GET("getOrderDetails")
    fun getOrderDetails(
        @Query("eTag") eTag: String,
        @Query("storeId") storeId: String,
        @Query("currency") currency: String,
        @Query("customerToken") customerToken: String,
        @Query("incrementId") incrementId: String): Observable<ItemListModel2>

    /**
     * A form POST that names a guest's order by type, incrementId, lastName, email and zipCode.
     * The answer is an EmptyResponse.
     */
    @FormUrlEncoded
    @POST("getGuestOrderDetails")
    fun getGuestOrderDetails(
        @Field("storeId") storeId: String,
        @Field("type") type: String,
        @Field("incrementId") incrementId: String,
        @Field("lastName") lastName: String,
        @Field("email") email: String,
        @Field("zipCode") zipCode: String): Observable<EmptyResponse>

    /**
     * Cached read of one shipment, answered as OrderDetails.
     */
    @GET("getShipmentDetailsData")
    fun getShipmentDetailsData(
        @Query("eTag") eTag: String,
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("shipmentId") shipmentId: String): Observable<OrderDetails>

    /**
     * Names the order by incrementId, like callbackorder and updateOrderStatus.
     */
    @FormUrlEncoded
    @POST("reorder")
    fun reorder(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("incrementId") incrementId: String): Observable<ApiResponse>

    /**
     * Cached read that exchanges a hash for an Attachment.
     */
    @GET("downloadProduct")
    fun downloadProduct(
        @Query("eTag") eTag: String,
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("hash") hash: String): Observable<Attachment>
    /** The advanced search form's fields (text, select, price range, date range) for the store. */
    @GET("getAdvancedSearchFormData")
    fun getAdvancedSearchFormData(
        @Query("storeId") storeId: String): Observable<app.form.FieldListHolder>

    /** The popular search terms, each with its ratio (0-100) that sizes it. */
    @GET("getSearchTermsList")
    fun getSearchTermsList(
        @Query("storeId") storeId: String): Observable<app.storelocator.TermsResponse>

    /**
     * A GET without an eTag. SubCategoryActivity passes UiUtils.screenWidth and screenDensity as
     * the width and density.
     */
    @GET("getSubCategoryData")
    fun getSubCategoryData(
        @Query("storeId") storeId: String,
        @Query("categoryId") categoryId: String,
        @Query("quoteId") quoteId: Int,
        @Query("customerToken") customerToken: String,
        @Query("currency") currency: String,
        @Query("width") width: Int,
        @Query("density") density: Float): Observable<CategoryModel>
    /** The product page: details computed for the store, currency and customer (wish list). */
    @GET("getProductPageData")
    fun getProductPageData(
        @Query("storeId") storeId: String,
        @Query("quoteId") quoteId: Int,
        @Query("productId") productId: String,
        @Query("customerToken") customerToken: String,
        @Query("currency") currency: String,
        @Query("itemId") itemId: String): Observable<app.model.CategoryContainer>

    /**
     * Puts the product into the customer's cart, or the guest quote (quoteId, 0 for a new one); an
     * itemId replaces that cart item. params holds the chosen options:
     * {"super_attribute": {id: value}, "options": {id: value}}.
     */
    @FormUrlEncoded
    @POST("addToCart")
    fun addToCart(
        @Field("storeId") storeId: String,
        @Field("quoteId") quoteId: Int,
        @Field("customerToken") customerToken: String,
        @Field("productId") productId: String,
        @Field("qty") qty: String,
        @Field("params") params: JSONObject,
        @Field("relatedProducts") relatedProducts: JSONArray,
        @Field("itemId") itemId: String): Observable<cart2.QuoteInfo>

    /**
     * Same fields as addStockAlert; only the path differs.
     */
    @FormUrlEncoded
    @POST("addPriceAlert")
    fun addPriceAlert(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("productId") productId: String): Observable<ApiResponse>

    @FormUrlEncoded
    @POST("addStockAlert")
    fun addStockAlert(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("productId") productId: String): Observable<ApiResponse>

    /**
     * The order differs from the calls around it: productId comes before customerToken, and
     * quoteId is last.
     */
    @FormUrlEncoded
    @POST("addToCompare")
    fun addToCompare(
        @Field("storeId") storeId: String,
        @Field("productId") productId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: Int): Observable<ApiResponse>
    /**
     * A read sent as a form POST rather than a cached GET; quoteId and currency go with the token.
     */
    @FormUrlEncoded
    @POST("getCartDetails")
    fun getCartDetails(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("quoteId") quoteId: Int,
        @Field("currency") currency: String): Observable<CartModel>
    /** The customer's account information and the form's definition (AccountInfoActivity). */
    @GET("getAccountInfo")
    fun getAccountInfo(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String): Observable<app.checkout.AccountInfoResponseModel>
    /** A page of the logged-in customer's orders, newest first. */
    @GET("getOrderList")
    fun getOrderList(
        @Query("eTag") eTag: String,
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("currency") currency: String,
        @Query("pageNumber") pageNumber: Int): Observable<ItemData>

    /** An invoice of one of the customer's orders: its lines and totals. */
    @GET("getInvoiceDetails")
    fun getInvoiceDetails(
        @Query("eTag") eTag: String,
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("currency") currency: String,
        @Query("invoiceId") invoiceId: String): Observable<OrderTotalsDetail>
    /** A page of the links of the downloadable products the customer bought. */
    @GET("getDownloadsList")
    fun getDownloadsList(
        @Query("eTag") eTag: String,
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("pageNumber") pageNumber: Int): Observable<app.checkout.DownloadsResponse>
    /** A page of the customer's wish list (its rows with their notes and quantities). */
    @GET("getWishList")
    fun getWishList(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("currency") currency: String): Observable<app.checkout.WishList>

    /** Saves the rows' notes and quantities: [{id, description, qty}]. */
    @FormUrlEncoded
    @POST("updateWishList")
    fun updateWishList(
        @Field("storeId") storeId: String,
        @Field("customerToken") customerToken: String,
        @Field("itemData") itemData: JSONArray): Observable<ApiResponse>

    /** The address book: default billing and shipping addresses and the others. */
    @GET("getAddressBookData")
    fun getAddressBookData(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String): Observable<app.checkout.CustomerAddresses>

    /** The address form: fields shown, countries with states and cities, the address edited (addressId). */
    @GET("getAddressFormData")
    fun getAddressFormData(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("addressId") addressId: String): Observable<app.checkout.AddressFormModel>

    /** The compare list (the customer's, or the guest quote's): its products and their attributes side by side. */
    @GET("getCompareList")
    fun getCompareList(
        @Query("storeId") storeId: String,
        @Query("customerToken") customerToken: String,
        @Query("quoteId") quoteId: Int,
        @Query("currency") currency: String): Observable<app.form.ProductListing>
    /**
     * Looked up by notificationId; no customer token is sent.
     */
    @GET("getOtherNotificationData")
    fun getOtherNotificationData(
        @Query("storeId") storeId: String,
        @Query("notificationId") notificationId: String): Observable<app.storelocator.NoticeBlock>

    /**
     * Fetches a page by its id for the store, answered as a PromoBlock.
     */
    @GET("getCmsPageData")
    fun getCmsPageData(
        @Query("storeId") storeId: String,
        @Query("id") id: String): Observable<app.storelocator.PromoBlock>
}
