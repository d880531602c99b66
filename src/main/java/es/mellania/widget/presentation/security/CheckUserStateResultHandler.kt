package es.mellania.widget.presentation.security

import app.security.ui.LoginInfoViewModel
import app.security.ui.ParcelableState

class CheckUserStateResultHandler(
    private val viewModel: LoginInfoViewModel
) : (String) -> Unit {
    override fun invoke(output: String) {
        when {
            // An empty output counts as a failed check, and nothing is stored.
            output.isEmpty() -> viewModel.state.m(ParcelableState.UserChecked(false))
            else -> {
                // The welcome name is stored before the state changes. With no profile name, an
                // empty string is stored.
                viewModel.storage.putEncrypted(
                    "nameWelcome", viewModel.profile?.userData?.name ?: ""
                )
                viewModel.state.m(ParcelableState.UserChecked(true))
            }
        }
    }
}
