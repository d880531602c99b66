/*
 * Shows the delivery rates from the view model's _typeDeliveryList live data. The loader is
 * visible while the result is Loading, and an empty-state text appears when the result is an
 * Error. Tapping a rate passes it to selectRate. Views are looked up on each use rather than held
 * in a binding.
 */
package es.mellania.widget.presentation.shipment.zalvivia.typedelivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.appointment.date.SafeClickListener
import app.result.Result2
import app.zalvivia.prices.SimpleShptPriceAdapter
import app.zalvivia.prices.SimpleShptTypeDeliveryViewModel
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The delivery types the service offers for the parcel, with their prices; picking one goes on to
 * the payment.
 */
class SimpleShptTypeDeliveryFragment : SimpleShptBaseFragment() {

    /**
     * Created through Koin with no parameters, unlike the other steps, which pass an edit flag.
     */
    val viewModel: SimpleShptTypeDeliveryViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_shpt_type_delivery, container, false)

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("envio sencillo tarifas")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ShipmentToolbar>(R.id.toolbar_type_delivery).apply {
            setTitle(getString(R.string.shpt_type_delivery_title))
            setOnBackClickListener(SafeClickListener { handleBack() })
            setRightActionListener(SafeClickListener { viewModel.showCancelDialog() })
        }
        // The adapter exists only for this view, and its callback passes the tapped rate to
        // selectRate.
        val adapter = SimpleShptPriceAdapter { viewModel.selectRate(it) }
        view.findViewById<RecyclerView>(R.id.rv_type_delivery).adapter = adapter
        val empty = view.findViewById<View>(R.id.tv_type_delivery_empty)
        viewModel._typeDeliveryList.observe(viewLifecycleOwner, Observer { result ->
            if (result == Result2.Loading) showLoader() else dismissLoader()
            empty.isVisible = result is Result2.Error
            // The list changes only on Success, so a later Loading or Error result keeps the rows
            // that were last shown.
            if (result is Result2.Success) adapter.submitList(result.data)
        })
        // The toolbar is looked up again for every progress value.
        viewModel.currentPercent.observe(viewLifecycleOwner, Observer { view.findViewById<ShipmentToolbar>(R.id.toolbar_type_delivery).setProgress(it) })
    }

    /**
     * Back leaves the flow for the nav host.
     */
    override fun handleBack() = viewModel.navigateToNavHost()
}
