/*
 * Success callback for the user state check: an empty output posts a false flag, and any other
 * output stores the profile name encrypted before posting true.
 */
package es.mellania.widget.presentation.security

import app.security.ui.LoginInfoViewModel
import app.security.ui.ParcelableState

class CheckUserStateResultHandler(
    private val viewModel: LoginInfoViewModel
) : (String) -> Unit {
    override fun invoke(output: String) {
        when {
            output.isEmpty() -> viewModel.state.postValue(ParcelableState.ParcelableFlag(false))
            else -> {
                // A missing profile or name is stored as an empty string rather than skipped.
                viewModel.storageRepository.putEncrypted(
                    "nameWelcome", viewModel.profile?.userData?.name ?: ""
                )
                viewModel.state.postValue(ParcelableState.ParcelableFlag(true))
            }
        }
    }
}
