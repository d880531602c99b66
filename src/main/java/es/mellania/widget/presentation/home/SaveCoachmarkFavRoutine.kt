/*
 * Persists the "coachmarkFavHome" key with the string value "true" through the persistence use
 * case.
 */
package es.mellania.widget.presentation.home

class SaveCoachmarkFavRoutine(val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val pair = Pair("coachmarkFavHome", "true")
        viewModel.putInPersistenceUseCase.execute(pair)
    }
}
