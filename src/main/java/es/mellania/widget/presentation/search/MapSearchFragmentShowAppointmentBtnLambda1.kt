package es.mellania.widget.presentation.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import app.shared.common.functional.fold
import app.nav.ActionToAppointment
import d0.a.n0
import es.mellania.widget.R
import es.mellania.widget.domain.Feature
import es.mellania.widget.domain.Office
import es.mellania.widget.domain.model.appointment.AppointmentData
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class MapSearchFragmentShowAppointmentBtnLambda1(
    val outer: MapSearchFragment,
    val feature: Feature
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        val fragment = outer
        // The cast throws ClassCastException if this button is ever wired to a feature that is not
        // an Office.
        val feature = feature as Office
        if (fragment.viewModel.preferencesRepository.getPreference("sessionActive").fold(MapSearchViewModelIsLogged1, MapSearchViewModelIsLogged2)) {
            // An appointment passed in the search params is being edited. It is updated in place
            // with the chosen office and reopened with the edit flag and the existing code.
            if (fragment.args.searchParams.appointment != null) {
                val updateAppoint = fragment.args.searchParams.appointment!!
                fragment.appointment = updateAppoint
                updateAppoint.office = feature
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(
                    ActionToAppointment(fragment.appointment, true, fragment.appointmentCode)
                )
            } else {
                // With no appointment to edit, a new one is started that holds only the chosen
                // office.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(
                    ActionToAppointment(
                        AppointmentData(null, feature, null), false, null
                    )
                )
            }
        } else {
            // Not logged in: store the appointment preference and open the login screen
            val model = fragment.viewModel
            // The save is launched and not awaited, so navigation to login goes ahead before it
            // finishes.
            model.viewModelScope.launch(n0.b, block = MapSearchViewModelSavePreferenceAppointmentValue1(model, null))
            val controller = NavHostFragment.findNavController(fragment)
            val options = navOptions(MapSearchFragmentGoToAppointment1)
            val bundle = Bundle()
            bundle.putBoolean("modal", true)
            controller.navigate(R.id.action_to_login, bundle, options)
        }
    }
}
