/*
 * Builds the event list once from the events in the navigation args. ShipmentHeaders.build groups
 * them under phase headers, and each header becomes an ExpandableGroup that starts open only while
 * its phase has started and not finished. The title starts as the first event's shipment code and
 * is replaced by the favourite's alias when the view model reports a non-blank one. Office results
 * go to ShipmentLocatorInfoObserver, and an office error shows a snackbar.
 */
package es.mellania.widget.presentation.shipmentlocator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventDispatcher
import app.navigation.views.CorreosSnackbar
import app.shipment.locator.ShipmentEventItem
import app.shipment.locator.ShipmentHeaderItem
import app.shipment.locator.ShipmentLocatorInfoFragmentArgs
import app.ui.zalvivia.ShipmentHeaders
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import es.mellania.widget.R
import org.koin.android.ext.android.inject

/**
 * Los eventos de un envío agrupados por fase (la fase en curso desplegada), con el alias del
 * favorito como título; el evento con oficina la abre en el mapa.
 */
class ShipmentLocatorInfoFragment : Fragment() {

    /**
     * Built lazily from the bundle that ShipmentLocatorInfoNavArgs returns.
     */
    val args by lazy { ShipmentLocatorInfoFragmentArgs.fromBundle(ShipmentLocatorInfoNavArgs(this)()) }
    val viewModel by lazy { ShipmentLocatorInfoViewModelLazy(this, null, null)() }
    private val analytics by inject<EventDispatcher>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_shipment_locator_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_back_locator_info).setOnClickListener { findNavController().navigateUp() }
        val events = args.shippingEvents.listEvents
        // With no events, the code is empty, so the title starts blank and stays blank unless an
        // alias arrives.
        val code = events.firstOrNull()?.codEnvio.orEmpty()
        view.findViewById<TextView>(R.id.tv_title_locator_info).text = code
        val adapter = GroupAdapter<GroupieViewHolder>()
        // Each entry pairs a phase header with the events that belong under it.
        ShipmentHeaders.build(events).forEach { (header, rows) ->
            val group = ExpandableGroup(ShipmentHeaderItem(header, ShipmentLocatorHolderLambda), header.started && !header.finished)
            // Every event row receives the view model and the analytics dispatcher.
            rows.forEach { group.add(ShipmentEventItem(viewModel, it, analytics)) }
            adapter.add(group)
        }
        view.findViewById<RecyclerView>(R.id.rv_events_locator_info).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        viewModel.favourite.observe(viewLifecycleOwner, Observer { favourite ->
            view.findViewById<TextView>(R.id.tv_title_locator_info).text = favourite?.description?.takeIf { it.isNotBlank() } ?: code
        })
        viewModel.office.observe(viewLifecycleOwner, Observer { ShipmentLocatorInfoObserver(this, it)() })
        viewModel.officeError.observe(viewLifecycleOwner, Observer {
            CorreosSnackbar.make(view, 4000).apply {
                withText(context.getString(R.string.shipment_locator_detail_office_error))
                withCardColor(ContextCompat.getColor(context, R.color.color_secondary))
            }.show()
        })
        // Asks about the favourite for this code. The answer reaches the title observer set up
        // above.
        viewModel.isFromFavourite(code)
    }
}
