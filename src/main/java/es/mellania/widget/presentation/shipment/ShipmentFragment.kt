/*
 * Builds the shipments hub from two card lists and then starts the inherited shipment view model.
 * The send card goes to one RecyclerView through ShipmentMenuAdapter2, and the four management
 * cards go to another through ShipmentMenuAdapter. Each card carries a CardButtonListener with its
 * own number and a CardButtonsCallback that points back at this fragment. The view model's
 * initialisation receives an InitViewModelCallback for this fragment, and applyXmasMode swaps the
 * header image, so it needs the view to exist.
 */
package es.mellania.widget.presentation.shipment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.optionsection.OptionSection
import app.shipment.ui.ShipmentMenuAdapter
import app.shipment.ui.ShipmentMenuAdapter2
import es.mellania.widget.R

/**
 * The "Envíos" tab: a large card to send a parcel and the cards of the user's shipment lists.
 */
class ShipmentFragment : ShipmentBaseFragment() {

    /**
     * Exposes the inherited shipmentViewModel to code that holds only a reference to this
     * fragment.
     */
    fun viewModel() = shipmentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_shipment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A single callback is shared by all five cards, so every listener reaches this same
        // fragment.
        val callback = CardButtonsCallback(this)
        // The first argument of each CardButtonListener tells the cards apart: 1 is the send card,
        // and 0, 2, 3 and 4 are the management cards below, in the order they are shown.
        view.findViewById<RecyclerView>(R.id.rv_shipment_send).adapter = ShipmentMenuAdapter2(listOf(
            OptionSection(getString(R.string.shipment_send_title), getString(R.string.shipment_send_description),
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_shipment_send),
                CardButtonListener(1, null, callback, null, null, null, null, null, null))
        ))
        view.findViewById<RecyclerView>(R.id.rv_shipment_manage).adapter = ShipmentMenuAdapter(listOf(
            OptionSection(getString(R.string.belnero_card_title), getString(R.string.belnero_card_description),
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_shipment_belnero),
                CardButtonListener(0, null, callback, null, null, null, null, null, null)),
            OptionSection(getString(R.string.codes_title), getString(R.string.codes_card_description),
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_shipment_codes),
                CardButtonListener(2, null, callback, null, null, null, null, null, null)),
            OptionSection(getString(R.string.historical_card_title), getString(R.string.historical_card_description),
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_shipment_historical),
                CardButtonListener(3, null, callback, null, null, null, null, null, null)),
            OptionSection(getString(R.string.shipment_customs_title), getString(R.string.shipment_customs_description),
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_customs_box),
                CardButtonListener(4, null, callback, null, null, null, null, null, null))
        ))
        // Called last, after both lists have their adapters.
        shipmentViewModel.initViewModel(InitViewModelCallback(this))
    }

    fun applyXmasMode() {
        // requireView throws if called before onCreateView or after the view has been destroyed.
        requireView().findViewById<ImageView>(R.id.iv_shipment_header).setImageResource(R.drawable.img_shipment_header_xmas)
    }
}
