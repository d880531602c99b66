/*
 * Fetches a private key for keyId through the view model's use case, then passes it with the
 * cached login to decryptRepository.encrypt to build a new login result. It then picks a
 * navigation target and updates session storage and notification settings. It reads and writes
 * state held on LoginViewModel: loginSuccess, userName, storage, navigation and successEvent. On
 * the other fold branch it only logs the message and chooses a navigation target from the cached
 * person type.
 */
package es.mellania.widget.presentation.login

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.common.result.fold
import app.analytics.EventDispatcher
import app.login.navargs.LoginNavArg.Closed
import app.login.navargs.LoginNavArg.Pending
import app.login.navargs.LoginNavArg.Unverified
import es.mellania.widget.presentation.splitPhoneNumber
import es.mellania.widget.domain.DecryptPersonalData
import es.mellania.widget.domain.notifications.NotificationSubscribeRequest
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class LoginViewModelRequestPrivateKey(
    private val viewModel: LoginViewModel,
    private val keyId: String
) {
    suspend operator fun invoke() {
        // The use case runs in viewModelScope and is awaited at once, so invoke suspends until it
        // finishes even though the work belongs to the view model's scope.
        val privateKey = viewModel.viewModelScope.async {
            viewModel.privateKeyUseCase.execute(keyId)
        }
        val result = privateKey.await()

        result.fold(
            default = {
                Log.e("CORREOS_APP", it.message.toString())

                if (viewModel.loginSuccess?.sessionData?.personType == "PF" ||
                    viewModel.loginSuccess?.sessionData?.profile?.userData?.personType == "PF"
                ) {
                    // Either person-type field equal to "PF" gives Closed; anything else,
                    // including a null loginSuccess, gives Pending.
                    viewModel.navigation.postValue(Closed)
                } else {
                    viewModel.navigation.postValue(Pending)
                }
            },
            block = {
                val loginSuccess = viewModel.loginSuccess
                if (loginSuccess != null) {
                    // Launched and not awaited, so invoke can return before any navigation value
                    // is posted on this path.
                    viewModel.viewModelScope.launch {
                        val loginResult = viewModel.viewModelScope.async {
                            viewModel.decryptRepository.encrypt(
                                DecryptPersonalData(loginSuccess, it.privateKey)
                            )
                        }.await()
                        // Replaces the cached login so later reads on the view model see the new
                        // result.
                        viewModel.loginSuccess = loginResult
                        viewModel.userName = loginResult.sessionData.profile.userData.name
                        viewModel.storage.putEncrypted("username", viewModel.username)
                        viewModel.storage.putEncrypted("password", viewModel.password)
                        when {
                            // Order matters: "PJ" is tested first, so a first-time or unverified
                            // "PJ" login still goes to Pending, not Unverified.
                            loginResult.sessionData.personType == "PJ" -> {
                                viewModel.navigation.postValue(Pending)
                            }
                            loginResult.sessionData.firstTimeUser || loginResult.sessionData.hasVerifiedPhoneNumber.not() -> {
                                // This branch also posts the result through successEvent, but it
                                // does not mark the session active or identify the user.
                                viewModel.navigation.postValue(Unverified)
                                viewModel.successEvent.postValue(loginResult)
                            }
                            else -> {
                                // Only this branch saves the welcome name, sets sessionActive,
                                // identifies the user and loads favourites.
                                viewModel.storage.putEncrypted("nameWelcome", viewModel.userName)
                                viewModel.storage.saveValue("sessionActive", "true")
                                // Passes the first phone and first email, or an empty string when
                                // the list is empty or that entry is null.
                                EventDispatcher.identifyUser(
                                    viewModel.dispatcher,
                                    viewModel.userId,
                                    loginResult.sessionData.profile.userData.phoneNumbers.firstOrNull()?.phone.orEmpty(),
                                    loginResult.sessionData.profile.userData.emails.firstOrNull()?.email.orEmpty(),
                                    null, 0
                                )
                                viewModel.saveUserId(viewModel.userId)
                                viewModel.getAllFavourites()
                                Log.d("CORREOS_APP", "hasActivePush=${loginResult.sessionData.hasActivePush}")
                                if (loginResult.sessionData.hasActivePush) {
                                    // Each list entry, null entries included, makes its own
                                    // enableNotifications call, so two numbers give two
                                    // subscriptions.
                                    loginResult.sessionData.profile.userData.phoneNumbers.forEach { phone ->
                                        val data = phone?.phone?.let { splitPhoneNumber(it) }
                                        // Fallback number and prefix when the phone can't be split
                                        val subscribe = NotificationSubscribeRequest(
                                            token = viewModel.token,
                                            phone = data?.second ?: "666666666",
                                            prefix = data?.first ?: "34"
                                        )
                                        viewModel.enableNotifications(subscribe)
                                    }
                                } else {
                                    // With push inactive, a single unsubscribe request is sent
                                    // with restartCounter set.
                                    val unsubscribe = NotificationUnsubscribeRequest(restartCounter = true)
                                    viewModel.disableNotifications(unsubscribe)
                                }
                            }
                        }
                    }
                } else {
                    // With no cached login, the fetched key is not used and navigation goes to
                    // Closed.
                    viewModel.navigation.postValue(Closed)
                }
            }
        )
    }
}
