/*
 * Persists the "appointment" key with the string value "true" through the persistence use case.
 */
package es.mellania.widget.presentation.home

class SavePreferenceAppointmentRoutine(val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        val pair = Pair("appointment", "true")
        viewModel.putInPersistenceUseCase.execute(pair)
    }
}
