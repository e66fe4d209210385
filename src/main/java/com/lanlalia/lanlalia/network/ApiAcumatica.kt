package com.lanlalia.lanlalia.network

import app.model.AcumaticaLogin
import customer.UpdateLoyality
import app.model.ActiveLoyaltyFilter
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * This interface contains the network calls information to allow Retrofit to create an implementation on your behalf.
 * Retrofit lets you clearly define a contract between your application and the API.
 */
interface ApiAcumatica {

    /**
     * Form-encoded token request to the identity endpoint using a password grant with client
     * credentials.
     */
    @FormUrlEncoded
    @POST("identity/connect/token")
    fun Login(
        @Field("grant_type") grant_type:String,
        @Field("username") username:String,
        @Field("password") password:String,
        @Field("client_id") client_id:String,
        @Field("client_secret") client_secret:String): Observable<AcumaticaLogin>

    /**
     * The filter is sent as the OData "$filter" query parameter. The dollar sign is escaped so
     * Kotlin does not treat it as a string template.
     */
    @PUT("entity/IntegrationMagentoAcumatica/1.0/Client")
    fun updateUserLoyality(@Query("\$filter") filter:String, @Body filterBody:ActiveLoyaltyFilter): Observable<UpdateLoyality>

}
