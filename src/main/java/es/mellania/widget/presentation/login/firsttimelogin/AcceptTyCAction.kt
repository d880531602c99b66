/*
 * Accepts the login terms and conditions through the view model's use case and reports the result
 * by writing an Outcome to the view model's state, which is cleared to null right after each
 * write.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import app.common.result.fold

import app.login.navargs.firsttime.Outcome
import es.mellania.widget.domain.model.termsandconditions.TyCData

class AcceptTyCAction(private val viewModel: FirstTimeLoginViewModel){

    suspend fun invoke(){

        // Passes true as the acceptance. A session error and an unsuccessful result both produce a
        // plain Message, and only success produces Flag.
        viewModel.acceptLoginTermsAndConditions.execute(true).fold(
            { sessionError ->

                viewModel.state.value = Outcome.Message()
                viewModel.state.value = null

            },
            { tyCData: TyCData ->

                if (tyCData.success) {

                    viewModel.state.value = Outcome.Flag(tyCData.success)
                    viewModel.state.value = null

                } else {

                    viewModel.state.value = Outcome.Message()
                    viewModel.state.value = null

                }
            }
        )

    }

}
