/*
 * Registers the flow's phone number as a verified service using the given public key, then reports
 * the result through the view model's state. The use case runs in an async block on the view model
 * scope and is awaited, so invoke suspends until it finishes. Any exception caught here, including
 * one rethrown by await, goes to the view model's handleError. Each outcome written to state is
 * cleared to null straight after.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import app.common.result.fold

import androidx.lifecycle.viewModelScope
import app.login.navargs.firsttime.Outcome
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.domain.RegisterLoginWithError
import es.mellania.widget.domain.profile.AddVerifiedService
import kotlinx.coroutines.async

class AddVerifiedPhoneAction(private val viewModel: FirstTimeLoginViewModel, private val publicKey: PublicKeyApp, private val fromResend: Boolean){

    suspend fun invoke() {

        try {

            val response = viewModel.viewModelScope.async {

                val addVerifiedService =
                    AddVerifiedService(
                        publicKey.id,
                        publicKey.publicKey,
                        viewModel.flow.phonePrefix,
                        viewModel.flow.phoneNumber,
                        viewModel.flow.countryId
                    )

                viewModel.addVerifiedPhoneUseCase.execute(addVerifiedService)

            }.await()


            response.fold(
                { sessionError ->

                    viewModel.state.value = Outcome.Message()
                    viewModel.state.value = null

                },
                { registerLoginWithError: RegisterLoginWithError ->

                    if (registerLoginWithError.success == true) {

                        // A resend yields Empty, while a first send yields Loading.
                        viewModel.state.value = if (fromResend) {
                            Outcome.Empty
                        } else Outcome.Loading
                        viewModel.state.value = null

                    } else {

                        viewModel.state.value = Outcome.Message(text = registerLoginWithError.error)
                        viewModel.state.value = null

                    }

                }
            )

        } catch (exception: Exception) {

            viewModel.handleError(exception)

        }

    }

}
