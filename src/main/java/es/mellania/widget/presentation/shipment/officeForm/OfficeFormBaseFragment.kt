/*
 * Base fragment for the office form that shares one form view model across the shipment navigation
 * graph and sends system back presses to resetForm. Subclasses may override resetForm and
 * onCleanup, and onCleanup runs after the view is destroyed.
 */
package es.mellania.widget.presentation.shipment.officeForm

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import app.analytics.EventDispatcher
import app.customs.loader.LoaderDialog
import app.mobile.widget.presentation.shipment.officeform.OfficeFormViewModel
import es.mellania.widget.R
import es.mellania.widget.presentation.shipment.ShipmentViewModelFactory
import org.koin.android.ext.android.inject

open class OfficeFormBaseFragment : Fragment() {
  val analytics by inject<EventDispatcher>()
  /**
   * The view model is scoped to the shipment_navigation graph, so every fragment in that graph
   * gets the same instance.
   */
  val officeFormViewModel by navGraphViewModels<OfficeFormViewModel>(R.id.shipment_navigation) { ShipmentViewModelFactory() }

  fun hideLoaderDialog() {
    // Skips the dismissal once state is saved, because dismissing a dialog then would throw.
    if (!isStateSaved) {
      (childFragmentManager.findFragmentByTag("LoaderDialog") as? LoaderDialog)?.dismiss()
    }
  }

  open fun resetForm() {
    officeFormViewModel.backPressEvent.call()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The callback is bound to this fragment's lifecycle, so it is active only while the fragment
    // is started.
    requireActivity().onBackPressedDispatcher.addCallback(this) { resetForm() }
  }

  open fun onCleanup() {
  }

  override fun onDestroyView() {
    super.onDestroyView()

    onCleanup()
  }
}
