/*
 * Stores the user id through the view model's persistence use case under the "userId" key.
 */
package es.mellania.widget.presentation.login.firsttimelogin

class SaveUserIdCoroutine(private val model: FirstTimeLoginViewModel, private val userId: String) {

    suspend operator fun invoke() {
        model.putInPersistenceUseCase.execute("userId" to userId)
    }
}
