/*
 * Signs the user in by loading the app public key, building a sign-in request from the
 * credentials, device data and stored push token, and running the view model's sign-in use case.
 * When both the login and profile flags succeed, it stores the credentials, session and key on the
 * view model and then starts a private-key request. Otherwise it posts a cancelled navigation and
 * an error flag. Failed results go to LoginViewModelSignInErrorHandler, and thrown exceptions go
 * to handleSignInError.
 */
package es.mellania.widget.presentation.login

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import app.login.navargs.LoginNavArg
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.domain.login.Device
import es.mellania.widget.domain.login.LoginSignInService
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RequestSignInBlock(
    private val viewModel: LoginViewModel,
    private val password: String,
    private val userName: String,
    private val phonePrefix: String,
    private val phoneNumber: String
) {
    suspend operator fun invoke() {
        try {
            // The async block is awaited at once, so invoke suspends until the public key load and
            // sign-in call both finish.
            val response =
                viewModel.viewModelScope.async {
                    withContext(viewModel.viewModelScope.coroutineContext) {
                        viewModel.loadPublicKey()
                    }.let {
                        // A missing push token is sent as an empty string
                        val token = viewModel.storage.readString("fcmToken").fold({ "" }, { it })
                        // The user sent has every "+" removed, so "+34600" becomes "34600", and
                        // push activation is always requested as false.
                        viewModel.signInUseCase.execute(
                            LoginSignInService(
                                id = it.id,
                                password = password,
                                user = userName.replace("+", ""),
                                publicKey = it.publicKey,
                                device =
                                    Device(
                                        id = viewModel.loadDeviceIdFromPrefs(),
                                        operatingSystem = "android",
                                        pushToken = token,
                                        version = viewModel.appVersion,
                                        phonePrefix = phonePrefix,
                                        phoneNumber = phoneNumber
                                    ),
                                activatePush = false
                            )
                        )
                    }
                }
                    .await()
            response.fold(
                LoginViewModelSignInErrorHandler(viewModel)
            ) { loginSuccess ->
                val userName = userName.replace("+", "")
                if (loginSuccess.loginSuccess && loginSuccess.profileSuccess) {
                    // The stored username is the same "+"-stripped form that was sent to the
                    // service, not the raw input.
                    viewModel.username = userName
                    viewModel.password = password
                    viewModel.loginSuccess = loginSuccess
                    viewModel.publicKeyApp =
                        PublicKeyApp(
                            loginSuccess.sessionData.profile.keyId,
                            loginSuccess.sessionData.profile.publicKey,
                        )
                    viewModel.userId = loginSuccess.sessionData.userId
                    val keyId = loginSuccess.sessionData.profile.keyId
                    // The private-key request runs in its own coroutine, so invoke returns without
                    // waiting for it; it uses the keyId from the profile.
                    viewModel.viewModelScope.launch {
                        LoginViewModelRequestPrivateKey(viewModel, keyId)()
                    }
                } else {
                    // Either flag being false counts as a failure, even when the call itself
                    // returned a success result.
                    viewModel.navigation.postValue(LoginNavArg.Cancelled)
                    viewModel.showError.postValue(true)
                }
            }
        } catch (exception: Exception) {
            // This catches exceptions thrown while loading the key, reading the token or running
            // the use case.
            viewModel.handleSignInError(exception)
        }
    }
}
