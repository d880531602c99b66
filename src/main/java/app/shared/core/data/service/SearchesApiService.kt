/*
 * Retrofit Calls on the user's recent searches under v1/userData/recents. They sync a list, fetch
 * chosen searches, save one, and delete one or all.
 */
package app.shared.core.data.service

import app.widget.network.data.api.searches.response.SaveSearchResponse
import es.mellania.widget.data.network.model.ApiSearchesRequest
import es.mellania.widget.data.network.model.ApiSearchesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Búsquedas recientes del usuario en la nube (API_URL), las mismas de la cuenta.
 */
interface SearchesApiService {

    @POST("v1/userData/recents/sync")
    fun synchronizeSearches(@Body searches: List<ApiSearchesRequest.ApiSearch>): Call<List<ApiSearchesResponse.ApisynchronizeResponse>>

    /**
     * Sends only userId. Leaving out searchId is the only thing that sets it apart from
     * deleteSearch, which uses the same DELETE path.
     */
    @DELETE("v1/userData/recents")
    fun deleteSearches(@Query("userId") userId: String): Call<Unit>

    /**
     * ids goes out as a single query value, so several ids must be joined into that string before
     * the call.
     */
    @GET("v1/userData/recents")
    fun getSearches(@Query("userId") userId: String, @Query("ids") ids: String): Call<List<ApiSearchesResponse.ApiSearch>>

    /**
     * searchId is an Int query, sent next to userId.
     */
    @DELETE("v1/userData/recents")
    fun deleteSearch(@Query("searchId") searchId: Int, @Query("userId") userId: String): Call<Unit>

    @POST("v1/userData/recents")
    fun saveSearch(@Body search: ApiSearchesRequest.ApiSearch): Call<SaveSearchResponse>
}
