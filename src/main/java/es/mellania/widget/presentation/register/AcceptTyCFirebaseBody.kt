/*
 * Runs acceptLoginTermsAndConditions with true and returns whatever execute yields.
 */
package es.mellania.widget.presentation.register

import app.common.result.fold

internal suspend fun RegisterViewModel.acceptTyCFirebaseBody() =
    acceptLoginTermsAndConditions.execute(true)
