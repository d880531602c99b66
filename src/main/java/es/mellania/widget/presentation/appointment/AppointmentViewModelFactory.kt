/*
 * Builds AppointmentViewModel instances for ViewModelProvider, taking its coordinators, dialog
 * presenter, use cases, session store and config interactor from Koin. Each dependency is looked
 * up through getKoin only when create first reads it.
 */
package es.mellania.widget.presentation.appointment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.result.ConfigInteractor
import app.masterdata.data.SessionStore
import app.appointment.usecase.BookAppointmentUseCase
import app.appointment.usecase.DeleteAppointmentUseCase
import app.appointment.usecase.GetAppointmentUseCase
import app.appointment.usecase.UpdateAppointmentUseCase
import app.appointment.AppointmentViewModel
import app.appointment.dialogs.AppointmentDialogPresenter
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.AppointmentCoordinator
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import org.koin.core.inject

class AppointmentViewModelFactory : ViewModelProvider.Factory, KoinComponent {
    /**
     * Each injected property is a lazy delegate, so it is resolved on first read and later reads
     * reuse that instance.
     */
    private val appointmentCoordinator: AppointmentCoordinator by inject()
    private val appointmentNavigation: AppNavigationCoordinator by inject()
    private val appointmentDialogPresenter: AppointmentDialogPresenter by inject()

    private val getAppointmentUseCase: GetAppointmentUseCase by inject()
    private val bookAppointmentUseCase: BookAppointmentUseCase by inject()
    private val updateAppointmentUseCase: UpdateAppointmentUseCase by inject()
    private val deleteAppointmentUseCase: DeleteAppointmentUseCase by inject()

    private val sessionStore: SessionStore by inject()
    private val interactor: ConfigInteractor by inject()

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes when modelClass is AppointmentViewModel or any supertype of it, so asking
        // for ViewModel::class.java also receives an AppointmentViewModel.
        if (modelClass.isAssignableFrom(AppointmentViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AppointmentViewModel(
                sessionStore,
                appointmentCoordinator,
                appointmentNavigation,
                appointmentDialogPresenter,
                getAppointmentUseCase,
                bookAppointmentUseCase,
                updateAppointmentUseCase,
                deleteAppointmentUseCase,
                interactor
                )
                    as T
        }
        // Any other requested class reaches this throw, and the exception propagates out of
        // ViewModelProvider to the caller.
        throw IllegalArgumentException(
            "ShipmentViewModel Not Found"
        )
    }

    /**
     * The inject delegates resolve through this global Koin context, so Koin must be started
     * before create runs.
     */
    override fun getKoin(): Koin {
        return KoinContextHandler.get()
    }
}
