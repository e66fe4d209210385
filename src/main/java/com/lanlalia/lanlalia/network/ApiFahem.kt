package com.lanlalia.lanlalia.network

import retrofit2.http.GET
import retrofit2.http.Query
import shipping.ShipDetailsResponse
import io.reactivex.Observable

/**
 * This interface contains the network calls information to allow Retrofit to create an implementation on your behalf.
 * Retrofit lets you clearly define a contract between your application and the API.
 */
interface ApiFahem {

    /**
     * Both the key and the invoice value are sent as URL query parameters.
     */
    @GET("api/ship_details.php")
    fun getFahemShipData(
        @Query("api_key") api_key:String,
        @Query("invo") invo:String): Observable<ShipDetailsResponse>
}
