/*
 * Retrofit endpoints for the terms and conditions: one read and two acceptance posts. Each sends
 * the caller's token in the Authorization header and returns a Retrofit Response, so a non-2xx
 * status comes back as a value and callers must check it themselves.
 */
package app.core.lib.data.terms

import es.mellania.widget.domain.model.termsandconditions.AcceptTermsAndConditionsRequest
import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions
import es.mellania.widget.domain.model.termsandconditions.TyCAcceptRequest
import es.mellania.widget.domain.model.termsandconditions.TyCServiceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TyCApi {
    /**
     * Items of the returned list may be null, and platform is sent as a query parameter.
     */
    @GET("v1/termsAndConditions")
    suspend fun getTermsAndConditions(
        @Header("Authorization") token: String,
        @Query("platform") platform: String
    ): Response<List<TermsAndConditions?>>

    /**
     * The Unit body means only the response status tells the caller whether acceptance worked.
     */
    @POST("v1/termsAndConditions/accept")
    suspend fun acceptTermsAndConditions(
        @Header("Authorization") token: String,
        @Body body: AcceptTermsAndConditionsRequest
    ): Response<Unit>

    /**
     * Unlike accept, this call returns a TyCServiceResponse body.
     */
    @POST("v1/termsAndConditions/acceptLogin")
    suspend fun acceptLoginTermsAndConditions(
        @Header("Authorization") token: String,
        @Body data: TyCAcceptRequest
    ): Response<TyCServiceResponse>
}
