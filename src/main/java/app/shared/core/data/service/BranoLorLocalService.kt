/*
 * Two Retrofit Calls on v1/branolor/cards. POST saves a BranoLor card sent as the body and answers
 * Call<Unit>; GET lists the saved cards.
 */
package app.shared.core.data.service

import es.mellania.widget.data.network.model.ApiBranoLorResponse
import es.mellania.widget.domain.model.branoLor.BranoLor
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The closer cards saved for the user.
 */
interface BranoLorLocalService {

    @POST("v1/branolor/cards")
    fun saveBranoLor(@Body card: BranoLor): Call<Unit>

    @GET("v1/branolor/cards")
    fun getBranoLorList(): Call<List<ApiBranoLorResponse.ApiBranoLor>>
}
