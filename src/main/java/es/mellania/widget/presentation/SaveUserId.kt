/*
 * Stores the given user id under the "userId" key through the persistence use case.
 */
package es.mellania.widget.presentation

import app.nav.DecryptUserViewModel

suspend fun saveUserId(viewModel: DecryptUserViewModel, userId: String) {
    viewModel.putInPersistenceUseCase.execute(Pair("userId", userId))
}
