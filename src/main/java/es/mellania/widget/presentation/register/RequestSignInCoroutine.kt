/*
 * Performs the sign-in that follows registration, as a callable object holding a RegisterViewModel
 * and the user's form values. invoke fetches the login public key, reads the stored fcmToken and
 * sends a LoginSignInService with a Device record to signInUseCase, suspending until it answers.
 * Base64Codec.fold then sends the response either to SignInErrorHandler or to a success lambda.
 * When login and profile both succeeded, that lambda stores the credentials, updates view model
 * state and launches follow-up jobs. Exceptions thrown along the way go to viewModel.handleError.
 */
package es.mellania.widget.presentation.register

import app.appointment.date.Event2 as Event
import app.analytics.EventDispatcher
import app.text.LoginState
import es.mellania.widget.domain.notifications.NotificationSubscribeRequest
import barcode.Base64Codec
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.domain.login.Device
import es.mellania.widget.domain.login.LoginSignInService
import es.mellania.widget.domain.login.ModifyRequestService
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class RequestSignInCoroutine(
    private val viewModel: RegisterViewModel,
    private val password: String,
    private val userName: String,
    private val phonePrefix: String,
    private val phoneNumber: String,
    private val name: String,
    private val surname: String,
    private val email: String,
) {

    suspend operator fun invoke() {
        try {
            // invoke suspends on await here, so nothing below runs until the sign-in use case has
            // returned a response.
            val response = viewModel.viewModelScope.async {
                val app: PublicKeyApp = viewModel.viewModelScope.async {
                    viewModel.getPublicKeyLogin()
                }.await()
                // The value stored under "fcmToken" is folded with SignInTokenOnError and
                // SignInTokenIdentity into the String sent as the device push token.
                val token: String = Base64Codec.fold(
                    viewModel.storageRepository.readString("fcmToken"),
                    SignInTokenOnError,
                    SignInTokenIdentity
                )
                // user drops every "+" from userName, so "+34600111222" is sent as "34600111222".
                // activatePush follows the user's commercialServices choice.
                viewModel.signInUseCase.execute(
                    LoginSignInService(
                        id = app.id,
                        password = password,
                        user = userName.replace("+", ""),
                        publicKey = app.publicKey,
                        device = Device(
                            id = viewModel.getDeviceIdSharedPrefBody(),
                            operatingSystem = "android",
                            pushToken = token,
                            version = viewModel.deviceModel,
                            phonePrefix = phonePrefix,
                            phoneNumber = phoneNumber,
                        ),
                        activatePush = viewModel.registerData.commercialServices
                    )
                )
            }.await()

            Base64Codec.fold(
                response, SignInErrorHandler(viewModel), {
                    // This is the same stripped form sent at sign-in, so the stored username
                    // matches the one the server saw.
                    val finalUsername: String = userName.replace("+", "")
                    // Both flags must be true. A successful login with a failed profile still ends
                    // in ErrorState.
                    if (it.loginSuccess && it.profileSuccess) {
                        viewModel.storageRepository.putEncrypted("password", password)
                        viewModel.storageRepository.putEncrypted("username", finalUsername)
                        viewModel.loginSuccess = it
                        // The profile's key replaces the key fetched for login, so later calls use
                        // the session key.
                        viewModel.publicKeyApp = PublicKeyApp(
                            id = it.sessionData.profile.keyId,
                            publicKey = it.sessionData.profile.publicKey,
                        )
                        val userId = it.sessionData.userId
                        EventDispatcher.identifyUser(viewModel.eventDispatcher, userId, finalUsername, email, null, 0)
                        // The launched jobs are not awaited or ordered against each other, so
                        // invoke can return before they finish. Their exceptions are not caught by
                        // the surrounding try.
                        viewModel.viewModelScope.launch { viewModel.acceptTyCFirebaseBody() }

                        if (viewModel.registerData.commercialServices) {
                            // The subscription is made only when the user accepted commercial
                            // services, and it runs on the IO dispatcher.
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.subscribeNotifications.execute(NotificationSubscribeRequest(phone = phoneNumber, prefix = phonePrefix))
                            }
                        }

                        viewModel.viewModelScope.launch {
                            // Only name, surname, email, keyId and userId are filled in. Every
                            // address, document and other user field is sent as null.
                            viewModel.modifyDataBlock(
                                it.idToken,
                                ModifyRequestService(
                                    ModifyRequestService.Address(null, null, null, null, null, null),
                                    it.sessionData.profile.keyId,
                                    null,
                                    ModifyRequestService.UserData(
                                        null,
                                        null,
                                        ModifyRequestService.UserData.IdDocument(null, null, null, null),
                                        null,
                                        name,
                                        surname,
                                        null
                                    ),
                                    it.sessionData.profile.userId,
                                    email
                                )
                            )
                        }
                    } else {
                        // ErrorState is wrapped in Event before being posted to registerState.
                        viewModel.registerState.value =
                            Event(LoginState.ErrorState)
                    }
                }
            )

        } catch (e: Exception) {
            // This catch covers key fetching, token reading and the awaited sign-in call.
            viewModel.handleError(e)
        }
    }

}
