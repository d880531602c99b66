/*
 * Runs a camera barcode scan screen for adding a card. On each resume it checks camera permission
 * and either shows a permission dialog or sets the view model's permissionGranted flag. The
 * observer registered in onViewCreated starts the scanner when that flag becomes true. Each new
 * barcode value goes to getBranoLorInfo, and consecutive repeats are dropped. Lifecycle callbacks
 * are forwarded to the scanner's shared remoteView, and the dialog listener callbacks lead to
 * settings, back navigation or manual entry.
 */
package es.mellania.widget.presentation.closercard.add

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import es.mellania.widget.R
import es.mellania.widget.barcodescanner.BarcodeScanKitView
import es.mellania.widget.presentation.branolor.add.BranoLorAddViewModel
import app.ui.binding.FragmentCloserCardAddBinding
import mobile.app.widget.presentation.dialog.GenericDialogFragment
import m.a.a.b.dialog.GenericDialogModel
import es.mellania.widget.presentation.enableBackPress
import es.mellania.widget.presentation.hideKeyboard
import es.mellania.widget.presentation.observe
import es.mellania.widget.presentation.setOnSafeClick
import app.appointment.date.SafeClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment showing an option to add a new closer card
 */
class BranoLorAddFragment :
    Fragment(),
    GenericDialogFragment.Listener {

    private val viewModel: BranoLorAddViewModel by viewModel()

    private lateinit var binding: FragmentCloserCardAddBinding

    /**
     * BarcodeReaded controls multiple captures of same barcode
     */
    private var barcodeReaded = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is a lateinit field, so every later callback that reads it depends on this
        // assignment having already run.
        binding = FragmentCloserCardAddBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // remoteView is reached through the BarcodeScanKitView type rather than this layout's
        // instance, so it is only touched when the scan view with id barcode_scan_kit is present
        // here. The safe call also skips it while it is unset.
        if (binding.barcodeScanner.findViewById<BarcodeScanKitView>(R.id.barcode_scan_kit) != null) {
            BarcodeScanKitView.remoteView?.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.barcodeScanner.findViewById<BarcodeScanKitView>(R.id.barcode_scan_kit) != null) {
            BarcodeScanKitView.remoteView?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            trackScreen("tarjeta escanear")
            // Camera permission is checked against the activity currently shown by the navigator
            val activity = coordinator.branoLorNavigator.activity
            // This starts false, so a null navigator activity counts as no permission and leads to
            // the dialog.
            var hasCameraPermissions = false
            if (activity != null) {
                val permissions = arrayOf(Manifest.permission.CAMERA)
                // Each pass overwrites the flag, so the result reflects the last permission in the
                // array, which here is only CAMERA.
                for (permission in permissions) {
                    hasCameraPermissions =
                        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
                }
            }
            when {
                // A missing permission takes priority. Without it, the second branch would start
                // the scanner even though the camera cannot be used.
                !hasCameraPermissions -> {
                    showCameraPermissionDialog()
                }
                permissionGranted.value != true -> {
                    // The flag is only assigned when it is not already true, so a resume after
                    // scanning has started does not hand the same value to the observer again.
                    permissionGranted.value = true
                }
                else -> Unit
            }
        }

        if (binding.barcodeScanner.findViewById<BarcodeScanKitView>(R.id.barcode_scan_kit) != null) {
            // The scanner is resumed after the permission check, whichever branch ran.
            BarcodeScanKitView.remoteView?.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        if (binding.barcodeScanner.findViewById<BarcodeScanKitView>(R.id.barcode_scan_kit) != null) {
            BarcodeScanKitView.remoteView?.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (binding.barcodeScanner.findViewById<BarcodeScanKitView>(R.id.barcode_scan_kit) != null) {
            BarcodeScanKitView.remoteView?.onStop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableBackPress()

        // Scanning starts only on a true value, and savedInstanceState from this view creation is
        // passed through to startScanning.
        observe(viewModel.permissionGranted) { init ->
            if (init) {
                binding.barcodeScanner.startScanning(
                    this.viewLifecycleOwner,
                    savedInstanceState,
                    true,
                    false,
                    { barcode ->
                        if (barcode.value != barcodeReaded) {
                            // Only a value that differs from the previous scan reaches this point.
                            // For example, scanning A, A, B calls getBranoLorInfo twice, first
                            // with A and then with B.
                            context?.hideKeyboard()
                            barcodeReaded = barcode.value
                            viewModel.getBranoLorInfo(barcodeReaded)
                        }
                    }
                ) {
                    // This is the scanner's error callback, which reports failures through a
                    // snackbar.
                    viewModel.coordinator.showErrorSnackbar(R.string.notificaciones_error)
                }
            }
        }

        with(binding) {
            toolbarAdd.setOnBackClickListener(SafeClickListener { viewModel.navigator.goBack() })
            tvEnterDataManually.setOnSafeClick {
                viewModel.enterDataManually()
            }
        }
    }

    /**
     * The analytics event is sent even when the navigator has no current fragment, and in that
     * case no dialog is shown. The model travels to the dialog as a Parcelable under the key DATA.
     */
    private fun showCameraPermissionDialog() {
        with(viewModel) {
            coordinator.sendAnalyticsEvent("pop up acceso camara")
            coordinator.branoLorNavigator.currentFragment()?.let { fragment ->
                val model = GenericDialogModel(
                    message = null,
                    isCameraPermission = true,
                    isCancelable = true,
                    isFullScreen = false
                )
                val dialog = GenericDialogFragment()
                val arguments = Bundle()
                arguments.putParcelable("DATA", model)
                dialog.arguments = arguments
                dialog.show(fragment.childFragmentManager, "ShowCameraPermissions")
            }
        }
    }

    /**
     * Opens this app's own details page in system settings, built from its package URI. Returning
     * from there runs onResume again, which checks the permission afresh.
     */
    override fun openAppSettings() {
        with(viewModel) {
            coordinator.branoLorNavigator.currentFragment()?.let { fragment ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", fragment.activity?.packageName, null)
                intent.data = uri
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * These dialog callbacks reuse the toolbar's back action and the manual entry link's action.
     */
    override fun onBackClicked() = viewModel.navigator.goBack()

    override fun onEnterDataManually() = viewModel.enterDataManually()
}
