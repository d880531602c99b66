/*
 * Persists the user id under key "userId" through the view model.
 */
package es.mellania.widget.presentation.login

class SaveUserIdBlock(private val viewModel: LoginViewModel, private val userId: String) {

    suspend operator fun invoke() {
        viewModel.putInPersistenceUseCase.execute("userId" to userId)
    }
}
