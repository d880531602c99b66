/*
 * Handles a tap on the appointment button for a selected map feature. A logged-in user goes
 * straight to the appointment screen. That screen either edits the appointment passed in the
 * fragment's arguments, with the tapped office set on it, or starts a new appointment for that
 * office. Otherwise an "appointment" flag is persisted in the background and the login screen
 * opens as a modal.
 */
package es.mellania.widget.presentation.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import app.common.result.fold
import app.nav.ActionToAppointment
import kotlinx.coroutines.Dispatchers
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
        // The feature must be an Office; any other subtype throws ClassCastException here, before
        // any navigation happens.
        val feature = feature as Office
        // Login state is the Boolean produced by folding the stored "sessionActive" read result
        // through the two check handlers.
        if (fragment.viewModel.storageRepository.readString("sessionActive").fold(IsLoggedExceptionCheck, IsLoggedValueCheck)) {
            if (fragment.args.mapModel.appointment != null) {
                val updateAppoint = fragment.args.mapModel.appointment!!
                // The fragment keeps a reference to the same object that is edited next, so the
                // office assigned below is visible through fragment.appointment as well.
                fragment.appointment = updateAppoint
                updateAppoint.office = feature
                // Only this branch passes true and the fragment's appointmentCode; a new
                // appointment gets false and null instead.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(
                    ActionToAppointment(updateAppoint, true, fragment.appointmentCode)
                )
            } else {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(
                    ActionToAppointment(
                        AppointmentData(null, feature, null), false, null
                    )
                )
            }
        } else {
            // Not logged in: store the appointment preference and open the login screen
            val model = fragment.viewModel
            // The write runs on Dispatchers.IO in the view model's scope, so the navigation below
            // does not wait for it to finish.
            model.viewModelScope.launch(Dispatchers.IO) { model.putInPersistenceUseCase.execute(Pair("appointment", "true")) }
            val controller = NavHostFragment.findNavController(fragment)
            val options = navOptions(MapSearchFragmentGoToAppointment)
            val bundle = Bundle()
            bundle.putBoolean("modal", true)
            controller.navigate(R.id.action_to_login, bundle, options)
        }
    }
}
