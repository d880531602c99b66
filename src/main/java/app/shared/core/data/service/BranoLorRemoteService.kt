package app.shared.core.data.service

import es.mellania.widget.data.network.model.ApiBranoLorRequest
import es.mellania.widget.data.network.model.ApiBranoLorResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Closer card lookup, phone update and one-time codes.
 */
interface BranoLorRemoteService {

    @GET("v1/branolor/cards/{number}")
    fun getBranoLor(@Path("number") number: String): Call<ApiBranoLorResponse.ApiBranoLor>

    /** Checks the one-time code sent to the phone: the card may then be saved with that phone. */
    @PATCH("v1/branolor/otp/{code}")
    fun updateBranoLor(@Path("code") code: String, @Query("phone") phone: String): Call<Unit>

    @POST("v1/branolor/otp")
    fun requestOTPCode(@Body code: ApiBranoLorRequest.APIRequestOTPCode): Call<Unit>
}
