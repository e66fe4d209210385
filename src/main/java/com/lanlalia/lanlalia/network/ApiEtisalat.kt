package com.lanlalia.lanlalia.network

import app.gift.CreateProfileRequestBody
import app.gift.CreateProfileResponse
import app.gift.model.InquireGiftHistoryRequestBody
import app.gift.model.InquireGiftHistoryResponse
import app.brilario.InquireGiftRequestBody
import app.brilario.InquireGiftResponse
import app.profile.GetProfileRequest
import app.profile.GetProfileResponse
import retrofit2.http.Body
import retrofit2.http.POST
import app.token.TokenRequestBody
import app.token.TokenResponse
import io.reactivex.Observable

/**
 * This interface contains the network calls information to allow Retrofit to create an implementation on your behalf.
 * Retrofit lets you clearly define a contract between your application and the API.
 */
interface ApiEtisalat {

    /**
     * Each call posts a JSON body and returns the response model typed by Observable.
     */
    @POST("HelperManagement/GenerateToken")
    fun generateToken(@Body tokenRequestBody: TokenRequestBody): Observable<TokenResponse>

    @POST("ProfileManagement/GetProfile")
    fun getProfile(@Body getProfileRequest: GetProfileRequest): Observable<GetProfileResponse>

    @POST("GiftManagement/InquireGiftsHistory")
    fun inquireGiftHistory(@Body inquireGiftHistoryRequestBody: InquireGiftHistoryRequestBody): Observable<InquireGiftHistoryResponse>

    /**
     * A single call both creates the profile and adds a gift.
     */
    @POST("ProfileManagement/CreateProfileAndAddGift")
    fun createProfile(@Body createProfileRequestBody: CreateProfileRequestBody): Observable<CreateProfileResponse>

    @POST("GiftManagement/InquireGift")
    fun inquireGift(@Body inquireGiftRequestBody: InquireGiftRequestBody): Observable<InquireGiftResponse>

}
