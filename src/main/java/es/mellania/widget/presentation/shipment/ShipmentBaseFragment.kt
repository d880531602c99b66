/*
 * Base for shipment fragments: all of them share one ShipmentViewModel scoped to the shipment
 * navigation graph, and each manages a loader dialog found by its tag. The system back button is
 * routed to loadShipment, which by default calls the view model's onBackPressed and can be
 * overridden.
 */
package es.mellania.widget.presentation.shipment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.activity.addCallback
import androidx.navigation.navGraphViewModels
import app.analytics.EventDispatcher
import app.customs.loader.LoaderDialog
import es.mellania.widget.R
import org.koin.android.ext.android.inject

open class ShipmentBaseFragment : Fragment() {

    protected val analytics: EventDispatcher by inject()
    val shipmentViewModel by navGraphViewModels<ShipmentViewModel>(
        navGraphId = R.id.shipment_navigation,
        factoryProducer = { ShipmentViewModelFactory() }
    )

    fun dismissLoader() {
        when {
            isStateSaved -> {}
            else -> {
                childFragmentManager.findFragmentByTag("LoaderDialog")
                    ?.let { it as? LoaderDialog }
                    ?.dismiss()
            }
        }
    }

    protected open fun loadShipment() {
        shipmentViewModel.onBackPressed()
    }

    fun showLoader() {
        // Any dialog already under the tag is dismissed before a new one is shown.
        dismissLoader()
        when {
            isStateSaved -> {}
            else -> {
                val dialog = LoaderDialog()
                dialog.arguments = Bundle().apply { putInt("loading_type", 0) }
                dialog.show(childFragmentManager, "LoaderDialog")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            loadShipment()
        }
    }
}
