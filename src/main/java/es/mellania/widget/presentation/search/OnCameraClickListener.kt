/*
 * Handles a tap on the camera control of the search screen. It checks whether the camera
 * permission is already granted. If so, it hides the search view and navigates to the barcode
 * screen; otherwise it shows a dialog whose accept button opens the app's system settings page. If
 * requireContext throws IllegalStateException during the check, the error is only logged and the
 * permission stays false.
 */
package es.mellania.widget.presentation.search

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.helpers.tracking.eventManager
import m.a.a.b.dialog.GenericDialogModel
import app.shared.core.presentation.extensions.view.hide
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.search.SearchView
import es.mellania.widget.presentation.modals.GenericDialog

internal class OnCameraClickListener(private val fragment: SearchFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.hideCoachmark()

        // Only a successful check returning PERMISSION_GRANTED sets this to true, so a denied
        // permission or a failed check both lead to the dialog branch.
        var permission = false
        try {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Log.d("CORREOS_APP", "Tengo los permisos de camara")
                permission = true
            } else {
                Log.d("CORREOS_APP", "No tengo los permisos de camara")
            }
        } catch (e: IllegalStateException) {
            Log.e("CORREOS_APP", e.message.toString())
        }


        if (permission) {
            // The lookup is nullable: with no fragment view or no R.id.search child, hiding is
            // skipped but tracking and navigation still run.
            val searchView: SearchView? = fragment.view?.findViewById(R.id.search)
            searchView?.hide()
            fragment.viewModel.analyticsTracker.trackAction("escanear_codigo")
            val bundle = Bundle()
            // The bundle is empty, so the barcode destination gets no arguments from here.
            fragment.findNavController().navigate(R.id.action_searchFragment_to_barcodeFragment, bundle)
        } else {
            // The permission is not requested in-app; accepting opens the app details settings
            // screen for this package, built from its package name.
            val onAccept: () -> Unit = {
                eventManager("c85eb9e1b8c62b3e2cfe461e1504a660", fragment.screenName)
                val settingsIntent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                }
                ContextCompat.startActivity(fragment.requireContext(), settingsIntent, null)
            }
            val onCancel: () -> Unit = {
                eventManager("9b7b76df23285b87004172b1fac3d01a", fragment.screenName)
            }

            // cancelText is null, so only accept text is supplied, yet onCancel is still handed to
            // the dialog.
            val dialogTrack = GenericDialogModel(
                lottieSource = "escaner.json",
                title = fragment.getString(R.string.modal_camara_titulo),
                description = fragment.getString(R.string.modal_camara_descripcion),
                acceptText = fragment.getString(R.string.modal_camara_boton),
                cancelText = null,
                closeable = true,
            )

            GenericDialog.newInstance(dialogTrack, onAccept = onAccept, onCancel = onCancel)
                .show(fragment.childFragmentManager, "CameraPermissionsDialog")
        }
    }
}
