package es.mellania.widget.presentation.register

import app.shared.widget.common.event.Event
import app.text.LoginState
import barcode.Base64Codec
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.domain.login.Device
import es.mellania.widget.domain.login.LoginSignInService
import es.mellania.widget.domain.login.ModifyRequestService
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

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
            val response = viewModel.viewModelScope.async {
                val app: PublicKeyApp = viewModel.viewModelScope.async {
                    getPublicKeyLogin(viewModel)
                }.await()
                val token: String = Base64Codec.fold(
                    viewModel.prefs.get("fcmToken"),
                    fcmTokenOnFailure,
                    fcmTokenOnSuccess
                )
                viewModel.signInUseCase.execute(
                    loginSignInService = LoginSignInService(
                        appId = app.id,
                        password = password,
                        username = userName.replace("+", ""),
                        selectedPublicKey = app.publicKey,
                        device = Device(
                            id = runBlocking {
                                getDeviceIdSharedPref(viewModel)
                            },
                            os = "android",
                            token = token,
                            model = viewModel.deviceModel,
                            prefix = phonePrefix,
                            number = phoneNumber,
                        ),
                        enableNotifications = viewModel.settings.gnomoNotifications
                    )
                )
            }.await()

            Base64Codec.fold(
                response, RequestSignInFailure(viewModel), {
                    val finalUsername: String = userName.replace("+", "")
                    if (it.loginSuccess && it.profileSuccess) {
                        viewModel.prefs.put("password", password)
                        viewModel.prefs.put("username", finalUsername)
                        viewModel.loginSuccess = it
                        viewModel.publicKeyApp = PublicKeyApp(
                            id = it.sessionData.profile.keyId,
                            publicKey = it.sessionData.profile.publicKey,
                        )
                        val userId = it.sessionData.userId
                        viewModel.eventDispatcher.identifyUser(
                            id = userId,
                            username = finalUsername,
                            email = email
                        )
                        viewModel.viewModelScope.launch { acceptTyCFirebase(viewModel) }

                        if (viewModel.settings.gnomoNotifications) {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                subscribeToNotifications(viewModel)
                            }
                        }

                        viewModel.viewModelScope.launch {
                            modifyData(
                                viewModel,
                                idToken = it.idToken,
                                modifyRequestService = ModifyRequestService(
                                    address = ModifyRequestService.Address(null, null, null, null, null, null),
                                    keyId = it.sessionData.profile.keyId,
                                    null,
                                    userData = ModifyRequestService.UserData(
                                        null,
                                        null,
                                        idDocument = ModifyRequestService.UserData.IdDocument(null, null, null, null),
                                        null,
                                        name = name,
                                        surname = surname,
                                        null
                                    ),
                                    userId = it.sessionData.profile.userId,
                                    email = email
                                )
                            )
                        }
                    } else {
                        viewModel.stateLiveData.value =
                            Event(LoginState.ErrorState)
                    }
                }
            )

        } catch (e: Exception) {
            viewModel.handleError(e)
        }
    }

}
