package com.lanlalia.lanlalia.network

import retrofit2.http.Body
import retrofit2.http.POST
import app.search2.SearchResult
import io.reactivex.Observable

/**
 * This interface contains the network calls information to allow Retrofit to create an implementation on your behalf.
 * Retrofit lets you clearly define a contract between your application and the API.
 */
interface ApiSearch {

    /**
     * Both calls post the same free-form map to the same "search" endpoint. Only the map contents
     * distinguish a search from a suggestion.
     */
    @POST("search")
    fun getSearch(@Body hashMap: Map<String, @JvmSuppressWildcards Any>): Observable<SearchResult>

    @POST("search")
    fun getSuggestion(@Body hashMap: Map<String, @JvmSuppressWildcards Any>): Observable<SearchResult>

}
