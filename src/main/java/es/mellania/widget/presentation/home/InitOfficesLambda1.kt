/*
 * Handles taps on the home screen's feature pager, each delivered as an integer code paired with
 * an optional feature. A feature tap logs a tracking event and an analytics action for the
 * feature's type, then opens the map search screen centred on that feature. A "see more" tap
 * stores a no-data start state built from the fragment's last location and opens the same screen
 * with it. Any other code checks that location is on and that the app has permission, showing a
 * dialog for each failed check. All state it reads or writes lives on the HomeFragment passed in.
 */
package es.mellania.widget.presentation.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import m.a.a.b.dialog.GenericDialogModel
import app.ui.helpers.tracking.eventManager
import es.mellania.widget.R
import es.mellania.widget.domain.CityPaq
import es.mellania.widget.domain.MailBox
import es.mellania.widget.domain.Office
import es.mellania.widget.presentation.modals.GenericDialog
import es.mellania.widget.presentation.search.FeatureInitViewState
import es.mellania.widget.presentation.search.MapModel
import es.mellania.widget.presentation.search.NoDataInitViewState
import java.io.Serializable

class InitOfficesLambda1(private val pager: ViewPager2, private val fragment: HomeFragment, val padding: Int, val pageMarginView: Int): Function1<kotlin.Pair<kotlin.Int, es.mellania.widget.domain.Feature?>, kotlin.Unit> {
    override operator fun invoke(data: kotlin.Pair<kotlin.Int, es.mellania.widget.domain.Feature?>) {
        // 20: a feature card was tapped, 30: the "see more" card, anything else: check location access
        when (data.first) {
            20 -> {
                val feature = data.second
                // Only Office, CityPaq and MailBox are tracked; any other Feature subtype, or
                // null, skips tracking.
                when(feature){
                    is Office -> {
                        eventManager("918c8e46da39086de11f1d9be41d5fe9", fragment.screenName)
                        fragment.analytics().trackAction("oficina")

                    }
                    is CityPaq -> {
                        eventManager("2835811a08aaade626b87810562432f8", fragment.screenName)
                        fragment.analytics().trackAction("citypaq")
                    }
                    is MailBox -> {
                        eventManager("f54960f7779e79d4537da38b71d9ea18", fragment.screenName)
                        fragment.analytics().trackAction("buzon")
                    }
                }
                // Navigation happens only for a non-null feature, so code 20 with a null feature
                // does nothing at all.
                feature?.let {
                    val controller = fragment.findNavController()
                    val mapModel = MapModel(initState = FeatureInitViewState(feature = it))
                    val bundle = Bundle()
                    // The model goes into the bundle under "mapModel", as Parcelable if MapModel
                    // implements it, otherwise as Serializable. If it implements neither, an
                    // UnsupportedOperationException is thrown before any navigation.
                    if (Parcelable::class.java.isAssignableFrom(MapModel::class.java)) {
                        bundle.putParcelable("mapModel", mapModel as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(MapModel::class.java)) {
                            throw UnsupportedOperationException(MapModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        bundle.putSerializable("mapModel", mapModel as Serializable)
                    }
                    // No NavOptions are passed, so the action's own defaults apply.
                    controller.navigate(R.id.action_homeFragment_to_mapSearchFragment, bundle, null)
                }
            }
            30 -> {
                eventManager("863f2990800c45c87b3f20cbaa4353c2", fragment.screenName)
                fragment.analytics().trackAction("ver mas")
                // The new state is kept on the fragment as well as handed to the map. Its
                // coordinates come from lastLocation as it stands at tap time, so that value must
                // already hold a location.
                fragment.initViewState = NoDataInitViewState(fragment.lastLocation.latitude, fragment.lastLocation.longitude)
                val controller = fragment.findNavController()
                // Uses the same bundle scheme as the feature path, so the same exception applies
                // if MapModel is neither Parcelable nor Serializable.
                val mapModel = MapModel(initState = fragment.initViewState)
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MapModel::class.java)) {
                    bundle.putParcelable("mapModel", mapModel as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(MapModel::class.java)) {
                        throw UnsupportedOperationException(MapModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("mapModel", mapModel as Serializable)
                }
                controller.navigate(R.id.action_homeFragment_to_mapSearchFragment, bundle, null)
            }
            else -> {
                // The two checks are independent. With location off and permission missing, both
                // dialogs are shown, each under its own tag in the child fragment manager.
                if (!fragment.isLocationEnabled(pager.context)){
                    eventManager("4d4d6a2cf99274fb3462daf93f91a6d4", fragment.screenName)
                    // Only an accept button is set and the dialog is cancelable, so it can also be
                    // dismissed without leaving the app. Accepting opens the system
                    // location-source settings.
                    GenericDialog.newInstance(
                            GenericDialogModel(
                                    lottieSource = "empty_localizacion.json",
                                    title = fragment.getString(R.string.modal_localizacion_titulo),
                                    description = fragment.getString(R.string.modal_localizacion_descripcion),
                                    acceptText = fragment.getString(R.string.modal_localizacion_boton),
                                    cancelText = null,
                                    cancelable = true),
                            fun() {
                                eventManager("6903666652921b9a5d7 d8eeb599fdd5c", fragment.screenName)
                                ContextCompat.startActivity(fragment.requireContext(), Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), null)
                            },
                            null
                    ).show(fragment.childFragmentManager, "LocationDialog")
                }
                // Accepting this dialog opens the app's own details page in system settings, where
                // location permission can be granted.
                if (!fragment.hasLocationPermissions()){
                    GenericDialog.newInstance(
                            GenericDialogModel(
                                    lottieSource = "empty_permisos.json",
                                    title = fragment.getString(R.string.modal_permisos_titulo),
                                    description = fragment.getString(R.string.modal_permisos_descripcion),
                                    acceptText = fragment.getString(R.string.modal_permisos_boton),
                                    cancelText = null,
                                    cancelable = true),
                            fun() {
                                val intent = Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    // Uri.fromParts builds "package:" followed by this app's
                                    // package name, which points the settings screen at this app.
                                    this.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                                }
                                ContextCompat.startActivity(fragment.requireContext(), intent, null)
                            },
                            null
                    ).show(fragment.childFragmentManager, "LocationPermissionsDialog")
                }
            }
        }
    }
}
