/*
 * Declares the account endpoints the app calls through Retrofit: registration checks and codes,
 * sign-in, password reset, key retrieval, profile changes and the synced list of recents. Each
 * method is a suspend call that sends its token argument as the Authorization header and returns
 * the raw Response. A non-2xx status therefore comes back as a value for the caller to inspect,
 * while only transport failures throw.
 */
package account.api

import es.mellania.widget.domain.commons.PrivateKeyService
import es.mellania.widget.domain.commons.PublicKeyService
import es.mellania.widget.domain.commons.RegisterLoginSuccessService
import es.mellania.widget.domain.commons.RegisterLoginWithErrorService
import es.mellania.widget.domain.login.AddVerifiedPhoneRequestService
import es.mellania.widget.domain.login.LoginRequestService
import es.mellania.widget.domain.login.LoginSuccessService
import es.mellania.widget.domain.login.ModifyRequestService
import es.mellania.widget.domain.login.ModifySuccessService
import es.mellania.widget.domain.login.ResetPasswordRequestService
import es.mellania.widget.domain.profile.SaveRecentRequestService
import es.mellania.widget.domain.profile.SaveRecentsService
import es.mellania.widget.domain.profile.SyncRecentsRequestService
import es.mellania.widget.domain.profile.SyncRecentsService
import es.mellania.widget.domain.register.RegisterRequestService
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountApi {

    /**
     * With encoded set, Retrofit puts the code into the URL as given, so it must already be
     * URL-safe, as the URL-safe Base64 from RsaCipher.encrypt is.
     */
    @GET("v1/register/verifycode")
    suspend fun verifyCode(@Query(encoded = true, value = "code") code: String, @Query("id") id: String, @Header("Authorization") token: String): Response<RegisterLoginSuccessService>

    /**
     * Username goes in unencoded like the code above, while Retrofit percent-encodes id.
     */
    @GET("v1/register/code/email")
    suspend fun sendEmailCode(@Query(encoded = true, value = "username") username: String, @Query("id") id: String, @Header("Authorization") token: String): Response<RegisterLoginSuccessService>

    /**
     * Same query shape as the e-mail code request, against the phone path.
     */
    @GET("v1/register/code/phone")
    suspend fun sendPhoneCode(@Query(encoded = true, value = "username") username: String, @Query("id") id: String, @Header("Authorization") token: String): Response<RegisterLoginSuccessService>

    /**
     * Login's public key; the password flow fetches a separate one through getPasswordPublicKey.
     */
    @GET("v1/login/publicKey")
    suspend fun getPublicKey(@Header("Authorization") token: String): Response<PublicKeyService>

    @POST("v1/userData/recents/sync")
    suspend fun syncRecents(@Body userObject: SyncRecentsRequestService, @Header("Authorization") token: String): Response<SyncRecentsService>

    @POST("v1/userData/recents")
    suspend fun saveRecent(@Body recent: SaveRecentRequestService, @Header("Authorization") token: String): Response<SaveRecentsService>

    @POST("v1/login/signIn")
    suspend fun signIn(@Body loginRequest: LoginRequestService, @Header("Authorization") token: String): Response<LoginSuccessService>

    /**
     * Unlike the register calls, this one decodes into RegisterLoginWithErrorService.
     */
    @POST("v1/profile/addVerifiedPhone")
    suspend fun addVerifiedPhone(@Body petition: AddVerifiedPhoneRequestService, @Header("Authorization") token: String): Response<RegisterLoginWithErrorService>

    /**
     * The argument is sent as recentId, and when it is null Retrofit leaves the parameter out of
     * the URL.
     */
    @DELETE("v1/userData/recents")
    suspend fun deleteRecent(@Query("recentId") favouriteId: String?, @Header("Authorization") token: String): Response<SyncRecentsService>

    /**
     * Sends two tokens: idToken as the token query parameter and token as the Authorization
     * header.
     */
    @POST("v1/profile/updateUserData")
    suspend fun updateUserData(@Query("token") idToken: String, @Body modifyRequest: ModifyRequestService, @Header("Authorization") token: String): Response<ModifySuccessService>

    @POST("v1/password/reset")
    suspend fun resetPassword(@Body resetRequest: ResetPasswordRequestService, @Header("Authorization") token: String): Response<RegisterLoginSuccessService>

    @GET("v1/password/publicKey")
    suspend fun getPasswordPublicKey(@Header("Authorization") token: String): Response<PublicKeyService>

    /**
     * keyId selects which private key the service returns, matching fetchPrivateKey in
     * AuthRepository.
     */
    @GET("v1/profile/getPrivateKey")
    suspend fun getPrivateKey(@Query("keyId") keyId: String, @Header("Authorization") token: String): Response<PrivateKeyService>

    /**
     * Prefix and phone are both inserted unencoded, so each must already be URL-safe.
     */
    @GET("v1/register/phoneInUse")
    suspend fun isPhoneInUse(@Query(encoded = true, value = "prefix") prefix: String, @Query(encoded = true, value = "phone") phone: String, @Query("id") id: String, @Header("Authorization") token: String): Response<RegisterLoginSuccessService>

    @POST("v1/register")
    suspend fun register(@Body user: RegisterRequestService, @Header("Authorization") token: String): Response<RegisterLoginSuccessService>

    /**
     * Same unencoded username and encoded id pattern as the code requests.
     */
    @GET("v1/register/emailInUse")
    suspend fun isEmailInUse(@Query(encoded = true, value = "username") username: String, @Query("id") id: String, @Header("Authorization") token: String): Response<RegisterLoginSuccessService>
}
