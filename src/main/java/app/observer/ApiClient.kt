/*
 * Builds and caches Retrofit instances for several HTTP services, each created on first request
 * and reused afterwards. Base URLs come from system properties with built-in defaults, read only
 * when an instance is first built. The main and search instances share the client setup from
 * createClientBuilder, which adds a cookie store, header and retry interceptors and body logging,
 * while the loyalty instance gets a lighter client of its own. Every instance built here uses
 * RxJava2 call adapters and Gson conversion. A separate helper splits a request's parameters and
 * URL-decodes each one.
 */
package app.observer

import okhttp3.Dispatcher
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.UnsupportedEncodingException
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

object ApiClient {

    /**
     * Cached instances stay null until a RetrofitProvider accessor builds them.
     */
    @JvmField var mainRetrofit: Retrofit? = null
    @JvmField var secondaryRetrofit: Retrofit? = null
    @JvmField var searchRetrofit: Retrofit? = null
    @JvmField var tertiaryRetrofit: Retrofit? = null
    @JvmField var quaternaryRetrofit: Retrofit? = null
    @JvmField var acumaticaRetrofit: Retrofit? = null

    object RetrofitProvider {

        /** Main Retrofit; its base URL is the system property "shop.baseUrl". */
        @JvmStatic
        val mainRetrofit: Retrofit?
            @JvmName("mainRetrofit") get() {
                // The property is read only while the field is still null, so later changes to
                // shop.baseUrl do not affect the cached instance.
                if (ApiClient.mainRetrofit == null) {
                    val client = createClientBuilder().build()

                    ApiClient.mainRetrofit = Retrofit.Builder().baseUrl(System.getProperty("shop.baseUrl", "https://api.example/"))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(client)
                        .build()
                }
                return ApiClient.mainRetrofit
            }

        /**
         * Returns the same cached instance as the mainRetrofit property, building it on first use.
         */
        @JvmStatic
        fun getMainRetrofit(): Retrofit? = mainRetrofit

        /** Loyalty service Retrofit (shared by the loyalty join and gift inquiry calls) */
        @JvmStatic
        fun getLoyaltyRetrofit(): Retrofit {
            // Unlike main and search, this client has no cookie jar and logs at BASIC level, which
            // means request lines and response status but no headers or bodies.
            if (tertiaryRetrofit == null)
                tertiaryRetrofit = Retrofit.Builder().baseUrl(System.getProperty("loyalty.baseUrl", "https://203.0.113.10/loyality/api/"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).run {
                        dispatcher(Dispatcher())
                        addInterceptor(HeaderInterceptor.vendorHeaders)
                        addInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply { level = HttpLoggingInterceptor.Level.BASIC })
                        // Interceptors run in the order added, so vendorHeaders is applied before
                        // logging and plainRetry runs last.
                        addInterceptor(AuthRetryInterceptor.plainRetry)
                        build()
                    }).build()
            // The !! holds because the field was assigned just above whenever it was null.
            return tertiaryRetrofit!!
        }

        /** Client builder (shared) */
        @JvmStatic
        fun createClientBuilder(): OkHttpClient.Builder {
            val builder = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)

            // Each call makes a fresh CookieManager, so every client built from this builder keeps
            // its own cookies and main and search do not share them.
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
            builder.cookieJar(JavaNetCookieJar(cookieManager))

            builder.dispatcher(Dispatcher())

            builder.addInterceptor(HeaderInterceptor.authHeaders)

            // Logging; credentials in headers are kept out of the log
            val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
            // authHeaders was added before this interceptor, so the logged request already carries
            // those headers, which is why the two names below are redacted.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            httpLoggingInterceptor.redactHeader("authKey")
            httpLoggingInterceptor.redactHeader("token")
            builder.addInterceptor(httpLoggingInterceptor)

            builder.addInterceptor(AuthRetryInterceptor.authRetry)
            return builder
        }

        /** Third Retrofit - Search endpoint */
        @JvmStatic
        fun getSearchRetrofit(): Retrofit? {
            // Uses the same build-once pattern as the main instance.
            if (searchRetrofit == null) {
                val client = createClientBuilder().build()

                searchRetrofit = Retrofit.Builder().baseUrl(System.getProperty("search.baseUrl", "https://eucs27v2.ksearchnet.com/cs/v2/"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
            }
            return searchRetrofit
        }

        /** Helper - decode request params */
        @JvmStatic
        fun decodeRequestParams(request: Request) {
            try {
                var body: String
                // GET and DELETE carry parameters in the query string. Other methods read the
                // body, and a null body makes the !! throw, which the outer catch prints.
                if (request.method() != "GET" && request.method() != "DELETE") {
                    val buffer = Buffer()
                    request.body()!!.writeTo(buffer)
                    body = buffer.readString(Charset.forName("UTF-8"))
                } else {
                    body = request.url().toString()
                    body = body.substring(body.indexOf("?") + 1, request.url().toString().length)
                }

                // A trailing '&' leaves an empty piece that is dropped, so 'a=1&b=2&' gives two
                // entries.
                val decodedParams = body.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                for (keyValue in decodedParams) {
                    var param = keyValue
                    // Only literal separators become ':', because any '=' that later decoding
                    // produces from %3D is added after this swap.
                    param = param.replace("=", ":")
                    try {
                        var prevResult = ""
                        // Decodes until a pass changes nothing, undoing layered encoding:
                        // 'x%2520y' becomes 'x%20y', then 'x y', and then the loop stops. A
                        // malformed '%' throws IllegalArgumentException, and the outer catch ends
                        // the whole loop.
                        while (prevResult != param) {
                            val result = URLDecoder.decode(param, "UTF-8")
                            prevResult = param
                            param = result
                        }
                    } catch (e: UnsupportedEncodingException) {
                        e.message
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
