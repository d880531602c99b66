/*
 * Lists the offices near the device's last known location and lets the sender pick one, or open
 * the map search instead. Each location the location view model emits is passed to loadOffices.
 * The resulting offices live data fill a plain list, and a tap on a row goes to
 * OfficeOptionSelectedHandler. A point picked on the map comes back through the back stack entry's
 * saved state and is stored as the sender's delivery address. The screen then moves to the summary
 * when editing, or to the receiver otherwise.
 */
package es.mellania.widget.presentation.shipment.zalvivia.senderSelector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.appointment.date.SafeClickListener
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import es.mellania.widget.domain.Feature
import es.mellania.widget.domain.model.ShipmentDeliveryAddress
import es.mellania.widget.domain.model.ShipmentDeliveryAddressType
import es.mellania.widget.domain.model.ZalviViaCitypaqStatus
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.home.LocationProviderViewModelProvider
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Where the sender hands the parcel in: one of the offices around, or a point picked on the map.
 */
class SimpleShptSenderSelectorFragment : SimpleShptBaseFragment() {

    class Binding(root: View) {
        val toolbarProgress: ShipmentToolbar = root.findViewById(R.id.toolbar_sender_selector)
        val offices: ListView = root.findViewById(R.id.lv_sender_selector_offices)
        val noOffices: TextView = root.findViewById(R.id.tv_sender_selector_no_offices)
        val citypaqInfo: TextView = root.findViewById(R.id.tv_sender_selector_citypaq)
        val map: View = root.findViewById(R.id.btn_sender_selector_map)
    }

    /**
     * The edit flag is read straight from the argument bundle. requireArguments throws if there is
     * no bundle, and a missing key reads as false.
     */
    internal val viewModel: SimpleShptSenderSelectorViewModel by viewModel { parametersOf(requireArguments().getBoolean("edit")) }
    /**
     * Obtained lazily. Its location live data drive office loading, set up at the end of
     * onViewCreated.
     */
    private val locationViewModel by lazy(LocationProviderViewModelProvider(this, null, null))

    /**
     * Set in onCreateView and cleared in onDestroyView. onViewCreated asserts that it is set.
     */
    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_shpt_sender_selector, container, false).also { binding = Binding(it) }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("envio sencillo deposito")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.toolbarProgress.apply {
            setTitle(getString(R.string.shpt_sender_selector_title))
            setOnBackClickListener(SafeClickListener { handleBack() })
            setRightActionListener(SafeClickListener { viewModel.showCancelDialog() })
        }
        // Opens the map search. The picked point comes back through the saved-state observer
        // below.
        binding.map.setOnClickListener(SafeClickListener { viewModel.openCityPaqSearch(viewModel.edit) })
        viewModel.currentPercent.observe(viewLifecycleOwner, Observer(SimpleShptSenderSelectorProgressListener(this)))
        // Only COMING_SOON changes the notice. Every other status, null included, shows the
        // default text.
        viewModel.citypaqDisabled.observe(viewLifecycleOwner, Observer { status ->
            binding.citypaqInfo.setText(if (status == ZalviViaCitypaqStatus.COMING_SOON) R.string.citypaq_coming_soon else R.string.shpt_sender_selector_citypaq)
        })
        // Each emission rebuilds both the adapter and the click listener, so a tapped position
        // always indexes the same list the rows were built from.
        viewModel.offices.observe(viewLifecycleOwner, Observer { offices ->
            binding.noOffices.isVisible = offices.isEmpty()
            // Each row shows the office's textItem. An empty list leaves the list blank and shows
            // the no-offices text instead.
            binding.offices.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, offices.map { it.textItem })
            binding.offices.setOnItemClickListener { _, _, position, _ -> OfficeOptionSelectedHandler(viewModel)(offices[position]) }
        })
        // While editing, the point picked on the map comes back here.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Feature>("selectedFeature").observe(viewLifecycleOwner, Observer { feature ->
                if (feature == null) return@Observer
                // Removed before acting, so a later getLiveData for this key, for example after
                // the view is recreated, does not deliver the same point again.
                handle.remove<Feature>("selectedFeature")
                // citypaqMode set to true stores the point as CITYPAQ, while absent or false
                // stores it as OFFICE. Nothing is stored when the view model holds no shipment
                // data or no sender, but the navigation below runs either way.
                viewModel.shipmentData?.sender?.deliveryAddress = ShipmentDeliveryAddress(
                    if (handle.get<Boolean>("citypaqMode") == true) ShipmentDeliveryAddressType.CITYPAQ else ShipmentDeliveryAddressType.OFFICE,
                    feature.id,
                    feature.address
                )
                // When editing, the flow returns to the summary. Otherwise it continues to the
                // receiver step.
                if (viewModel.edit) viewModel.simpleShptCoordinator.simpleShptNavigator.goFromSenderSelectorToSummary()
                else viewModel.simpleShptCoordinator.simpleShptNavigator.goFromSenderSelectorToReceiver()
            })
        }
        // Offices reload for every location emitted. The request for the last known location
        // follows the observer.
        locationViewModel.locationLivaData.observe(viewLifecycleOwner, Observer { viewModel.loadOffices(it) })
        locationViewModel.getLastKnownLocation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed layout.
        binding = null
    }

    /**
     * Back leaves the shipment flow for the nav host.
     */
    override fun handleBack() = viewModel.navigateToNavHost()
}
