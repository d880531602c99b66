/*
 * Four Retrofit Calls on the single path v1/belnero/paqbooks, told apart only by HTTP method: GET
 * lists, POST registers, PATCH modifies and DELETE unregisters. All but the list answer
 * Call<Unit>, so success is read from the status alone.
 */
package app.shared.core.data.service

import es.mellania.widget.data.network.model.ApiBelneRoRequest
import es.mellania.widget.data.network.model.ApiBelneRoResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * The user's PaqBooks: the shipments followed through the linked phone.
 */
interface BelneRoApiService {

    @GET("v1/belnero/paqbooks")
    fun getPaqBooks(): Call<ApiBelneRoResponse.ApiPaqBooks>

    @POST("v1/belnero/paqbooks")
    fun registerPaqBooks(@Body paqBooks: ApiBelneRoRequest.ApiRegisterPaqbooks): Call<Unit>

    @PATCH("v1/belnero/paqbooks")
    fun updateBelneRo(@Body belnero: ApiBelneRoRequest.ApiModifyBelnero): Call<Unit>

    @DELETE("v1/belnero/paqbooks")
    fun unregisterFromBelneRo(): Call<Unit>
}
