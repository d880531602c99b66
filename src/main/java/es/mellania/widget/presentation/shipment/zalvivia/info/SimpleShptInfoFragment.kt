/*
 * Shows a static information screen about measuring, weighing and packing the parcel. It keeps no
 * state: it only sets up the toolbar and tracks the visit, and every way back leads through the
 * view model's shipment coordinator.
 */
package es.mellania.widget.presentation.shipment.zalvivia.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.appointment.date.SafeClickListener
import app.ui.zalvivia.base.SimpleShptViewModel
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * What the measurements step asks for: how to measure and weigh the parcel, its limits and how to
 * pack it.
 */
class SimpleShptInfoFragment : SimpleShptBaseFragment() {

    /**
     * Used only for tracking and for reaching the shipment coordinator.
     */
    private val viewModel: SimpleShptViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_shpt_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ShipmentToolbar>(R.id.toolbar_info).apply {
            setTitle(getString(R.string.shpt_info_title))
            // The screen has no right action and no progress bar.
            setRightActionVisible(false)
            showProgress(false)
            // The back arrow calls handleBack, so the arrow and a system back behave the same.
            setOnBackClickListener(SafeClickListener { handleBack() })
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("envio sencillo medidas info")
    }

    override fun handleBack() {
        // Returns one step through the coordinator; nothing is saved or reset here.
        viewModel.shipmentCoordinator.goBack()
    }
}
