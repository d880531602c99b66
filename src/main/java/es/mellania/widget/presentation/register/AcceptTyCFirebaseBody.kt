package es.mellania.widget.presentation.register

import app.widget.core.extensions.handleResult

/**
 * Sends acceptance of the login terms; neither outcome triggers any further action.
 */
internal suspend fun RegisterViewModel.acceptTyCFirebaseBody() =
    acceptLoginTermsAndConditions.execute(true).handleResult(
        ifSuccess = {
        },
        ifFailure = { error ->
        }
    )
