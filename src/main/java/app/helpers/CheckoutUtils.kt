/*
 * Wraps two private preference files behind static accessors: one holds the customer and cart, the
 * other the store configuration. Every reader passes a default and force-unwraps the result, so a
 * missing key yields that default instead of null. Every writer edits one key and calls apply().
 * The value is visible to the next read at once while the disk write happens later. Many names are
 * aliases delegating to one accessor, so language, store code and store view share the same keys.
 * Complex values (a new address, the categories) are stored as Gson JSON strings.
 */
package app.helpers

import android.content.Context
import android.content.SharedPreferences
import app.checkout.AddressData
import com.google.gson.Gson

/**
 * Getters and setters over the app's SharedPreferences files: "customerPreference" (the signed-in
 * customer and the cart) and "configurationPreference" (store, website, currency, language).
 */
class CheckoutUtils {
    companion object {
        /**
         * These are file names for Context.getSharedPreferences. SyncSubscriber opens
         * "customerPreference" by the literal string too, so both places must change together.
         */
        private const val CUSTOMER = "customerPreference"
        private const val CONFIGURATION = "configurationPreference"

        /**
         * MODE_PRIVATE limits the file to this app. The context hands back the same
         * SharedPreferences object for a given name on every call.
         */
        @JvmStatic
        fun getSharedPreferences(context: Context, fileName: String): SharedPreferences =
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

        /**
         * Same as getSharedPreferences. This name-only overload returns the whole file, while the
         * three-argument overload returns a single configuration string.
         */
        @JvmStatic
        fun getPreferences(context: Context, fileName: String): SharedPreferences = getSharedPreferences(context, fileName)

        /** A configuration value, or defaultValue when it is not stored. */
        @JvmStatic
        fun getPreferences(context: Context, defaultValue: String, key: String): String =
            getSharedPreferences(context, CONFIGURATION).getString(key, defaultValue)!!

        /**
         * Each call opens a fresh editor, so puts meant to be applied together must be chained on
         * the one returned editor.
         */
        @JvmStatic
        fun getPreferenceEditor(context: Context, fileName: String): SharedPreferences.Editor =
            getSharedPreferences(context, fileName).edit()

        /**
         * For a missing key getString returns the non-null default, so the !! sees no null. A key
         * stored with another type, such as an Int, makes getString throw ClassCastException.
         */
        private fun customer(context: Context, key: String, defaultValue: String = "") =
            getSharedPreferences(context, CUSTOMER).getString(key, defaultValue)!!

        /**
         * Same lookup in the configuration file. Callers pass the defaults for keys such as
         * storeId ("1") and storeCode ("en").
         */
        private fun configuration(context: Context, key: String, defaultValue: String = "") =
            getSharedPreferences(context, CONFIGURATION).getString(key, defaultValue)!!

        /**
         * The default is false, so a fresh install counts as a guest until "loggedIn" is stored as
         * true.
         */
        @JvmStatic
        fun isLoggedIn(context: Context) = getSharedPreferences(context, CUSTOMER).getBoolean("loggedIn", false)

        @JvmStatic
        fun getCustomerToken(context: Context) = customer(context, "customerToken")

        /**
         * This is an alias: the auth token is the customer token, read from the same key.
         */
        @JvmStatic
        fun getAuthToken(context: Context) = getCustomerToken(context)

        @JvmStatic
        fun getCustomerId(context: Context) = customer(context, "customerId")

        @JvmStatic
        fun customerId(context: Context) = getCustomerId(context)

        @JvmStatic
        fun getCustomerName(context: Context) = customer(context, "customerName")

        @JvmStatic
        fun getCustomerEmail(context: Context) = customer(context, "customerEmail")

        @JvmStatic
        fun getCustomerImageUrl(context: Context) = customer(context, "customerImageUrl")

        /** The colour shown in place of the profile image while it loads. */
        @JvmStatic
        fun getPlaceholderImageUrl(context: Context) = customer(context, "customerImageDominantColor")

        @JvmStatic
        fun getCustomerGroupId(context: Context) = customer(context, "customerGroupId")

        @JvmStatic
        fun saveVisitorId(context: Context, visitorId: String) =
            getPreferenceEditor(context, CUSTOMER).putString("visitorId", visitorId).apply()

        fun getQuoteId(context: Context) = getSharedPreferences(context, CUSTOMER).getInt("quoteId", 0)

        /** The address typed in at checkout and kept for the next checkout. */
        @JvmStatic
        fun getCachedNewAddress(context: Context): AddressData =
            Gson().fromJson(customer(context, "customerCachedNewAddress"), AddressData::class.java) ?: AddressData()

        /** Keeps the address typed in at checkout (read back by getCachedNewAddress). */
        @JvmStatic
        fun saveNewAddress(context: Context, address: AddressData) =
            getPreferenceEditor(context, CUSTOMER).putString("customerCachedNewAddress", Gson().toJson(address)).apply()

        /**
         * The three affiliate setters each write their own key with its own apply(). getWaffarXId
         * reads back the id key.
         */
        @JvmStatic
        fun setAfId(context: Context, afId: String) = getPreferenceEditor(context, CUSTOMER).putString("waffarXId", afId).apply()

        @JvmStatic
        fun setAfSource(context: Context, afSource: String) = getPreferenceEditor(context, CUSTOMER).putString("waffarXSrc", afSource).apply()

        @JvmStatic
        fun setAffToken(context: Context, affToken: String) = getPreferenceEditor(context, CUSTOMER).putString("waffarXToken", affToken).apply()

        /** The WaffarX affiliate id stored by setAfId. */
        @JvmStatic
        fun getWaffarXId(context: Context) = customer(context, "waffarXId")

        /** The ArabyAds click id taken from the launch link (see SplashResponseObserver). */
        @JvmStatic
        fun getArabyAdsId(context: Context) = customer(context, "arabyAdsId")

        @JvmStatic
        fun setArabyAdsId(context: Context, arabyAdsId: String) = getPreferenceEditor(context, CUSTOMER).putString("arabyAdsId", arabyAdsId).apply()

        @JvmStatic
        fun setArabyAdsSrc(context: Context, arabyAdsSrc: String) = getPreferenceEditor(context, CUSTOMER).putString("arabyAdsSrc", arabyAdsSrc).apply()

        @JvmStatic
        fun setArabyAdsToken(context: Context, arabyAdsToken: String) = getPreferenceEditor(context, CUSTOMER).putString("arabyAdsToken", arabyAdsToken).apply()

        /** A string from the given preferences file, or defaultValue when it is not stored. */
        @JvmStatic
        fun getPreferenceValue(context: Context, fileName: String, key: String, defaultValue: String): String =
            getSharedPreferences(context, fileName).getString(key, defaultValue)!!

        /**
         * Store "1" is the default store view when none was chosen, and getStoreCode pairs it with
         * "en".
         */
        @JvmStatic
        fun getStoreId(context: Context) = configuration(context, "storeId", "1")

        @JvmStatic
        fun setStoreId(context: Context, storeId: String) = getPreferenceEditor(context, CONFIGURATION).putString("storeId", storeId).apply()

        @JvmStatic
        fun getStoreCode(context: Context) = configuration(context, "storeCode", "en")

        @JvmStatic
        fun storeCode(context: Context) = getStoreCode(context)

        @JvmStatic
        fun setStoreCode(context: Context, storeCode: String) = getPreferenceEditor(context, CONFIGURATION).putString("storeCode", storeCode).apply()

        @JvmStatic
        fun setStoreName(context: Context, storeName: String) = getPreferenceEditor(context, CONFIGURATION).putString("storeName", storeName).apply()

        /**
         * The website id also defaults to "1", and this class offers no setter for it.
         */
        @JvmStatic
        fun getWebsiteId(context: Context) = configuration(context, "websiteId", "1")

        /**
         * Empty until a currency is chosen. setCurrencyCode and setCurrencyLabel write the code
         * and the label under separate keys.
         */
        @JvmStatic
        fun getCurrencyCode(context: Context) = configuration(context, "currencyCode")

        @JvmStatic
        fun setCurrencyCode(context: Context, currencyCode: String) = getPreferenceEditor(context, CONFIGURATION).putString("currencyCode", currencyCode).apply()

        @JvmStatic
        fun setCurrencyLabel(context: Context, currencyLabel: String) = getPreferenceEditor(context, CONFIGURATION).putString("currencyLabel", currencyLabel).apply()

        /** Cleared when the home data must be fetched again (another currency was chosen). */
        @JvmStatic
        fun setDataLoaded(context: Context, dataLoaded: Boolean) = getPreferenceEditor(context, CONFIGURATION).putBoolean("dataLoaded", dataLoaded).apply()

        @JvmStatic
        fun getCountryCode(context: Context) = configuration(context, "countryCode")

        /** The language of the store view is its store code ("en", "ar"...). */
        @JvmStatic
        fun getLanguage(context: Context) = getStoreCode(context)

        /**
         * This alias returns the store code, as getLanguage does, so language and store code can
         * never differ.
         */
        @JvmStatic
        fun getLanguageCode(context: Context) = getStoreCode(context)

        /** A language is a store view: switching it sets the store id, code and name together. */
        @JvmStatic
        fun setLanguageId(context: Context, languageId: String) = setStoreId(context, languageId)

        /**
         * setLanguageId, setLanguage and setLanguageName write storeId, storeCode and storeName. A
         * language switch needs all three so the id and the code match.
         */
        @JvmStatic
        fun setLanguage(context: Context, language: String) = setStoreCode(context, language)

        @JvmStatic
        fun setLanguageName(context: Context, languageName: String) = setStoreName(context, languageName)

        /**
         * Delegates to DeviceUtils, which reaches back into this class only for preference reads,
         * so the calls do not loop.
         */
        @JvmStatic
        fun deviceId(context: Context) = DeviceUtils.getDeviceId(context)

        /** Keeps the category tree for the search screen's suggestions ("categoryData"). */
        @JvmStatic
        fun setCategories(context: Context, categories: List<*>) =
            getPreferenceEditor(context, CONFIGURATION).putString("categoryData", Gson().toJson(categories)).apply()

        /**
         * This Boolean sits beside "categoryData". setCategories does not touch it, so callers set
         * it themselves.
         */
        @JvmStatic
        fun setCategoriesUpdated(context: Context, categoriesUpdated: Boolean) =
            getPreferenceEditor(context, CONFIGURATION).putBoolean("categoriesUpdated", categoriesUpdated).apply()

        /** The catalog layout the customer chose: 2 a grid (the default), 1 a list. */
        @JvmStatic
        fun getScreenType(context: Context) = getSharedPreferences(context, CONFIGURATION).getInt("catalogViewType", 2)

        /**
         * Reads a third file, "settingsPreference", instead of one of the two constants. Search
         * history is on unless it is stored as false.
         */
        @JvmStatic
        fun isSearchHistoryEnabled(context: Context) =
            getSharedPreferences(context, "settingsPreference").getBoolean("searchHistory", true)
    }
}
