/*
 * Asks the view model's persistence delete use case to remove the "appointment" entry.
 */
package es.mellania.widget.presentation.login.firsttimelogin

class DeletePreferenceAppointmentValueAction(
    private val model: FirstTimeLoginViewModel
) {
    suspend fun run() {
        model.deleteFromPersistenceUseCase.execute("appointment")
    }
}
