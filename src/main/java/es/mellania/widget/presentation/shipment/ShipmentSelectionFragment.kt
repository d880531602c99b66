/*
 * Shows three option cards bound to the shared shipment view model. A tap on a card only records
 * its type there, and selectedType flows back to mark the chosen card and to enable continue. The
 * status views of the IXLELIO and office cards run clean actions for their drafts, while cancel
 * and continue get listeners that hold this fragment. Visibility and draft LiveData go to separate
 * observer classes, and loadDrafts runs last, once every observer is in place.
 */
package es.mellania.widget.presentation.shipment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import es.mellania.widget.R
import app.mobile.widget.presentation.shipment.officeform.OfficeFormViewModel
import es.mellania.widget.presentation.customviews.CardButtonOption
import es.mellania.widget.presentation.shipment.ShipmentViewModel.ShipmentType

/**
 * Chooses the kind of shipment (simple shipment, burofax or office form) and discards the drafts
 * in progress or the whole process.
 */
class ShipmentSelectionFragment : ShipmentBaseFragment() {

    /**
     * Holds views looked up by id in one inflated layout; onCreateView builds a new one each time,
     * so it always points at the current view.
     */
    class Binding(val root: View) {
        val zalviViaButton: CardButtonOption = root.findViewById(R.id.card_option_zalvivia)
        val ixlelioButton: CardButtonOption = root.findViewById(R.id.card_option_ixlelio)
        val officeButton: CardButtonOption = root.findViewById(R.id.card_option_office)
    }

    lateinit var binding: Binding

    /**
     * viewModel and cleanupViewModel both return the same shipmentViewModel, and trackingListener
     * and analyticsScreen both return analytics.
     */
    val viewModel get() = shipmentViewModel
    val cleanupViewModel get() = shipmentViewModel
    /**
     * Scoped to the shipment_navigation graph, so every fragment in that graph that asks for it
     * gets one instance, built through the given factory provider.
     */
    val officeFormViewModel by navGraphViewModels<OfficeFormViewModel>(R.id.shipment_navigation, ShipmentSelectionFragmentOfficeFormViewModelFactoryProvider)
    val trackingListener get() = analytics
    val analyticsScreen get() = analytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_shipment_selection, container, false).also { binding = Binding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val options = mapOf(ShipmentType.ZALVIVIA to binding.zalviViaButton, ShipmentType.IXLELIO to binding.ixlelioButton,
            ShipmentType.OFFICE_FORM to binding.officeButton)
        options.forEach { (type, option) -> option.setOnClickListener { viewModel.selectType(type) } }
        binding.ixlelioButton.statusView.setOnClickListener { CleanIxlelioAction(this)() }
        binding.officeButton.statusView.setOnClickListener { CleanOfficeFormAction(this)() }
        view.findViewById<View>(R.id.btn_shipment_selection_cancel).setOnClickListener(CancelClickListener(this))
        val continueButton = view.findViewById<View>(R.id.btn_shipment_selection_continue)
        continueButton.setOnClickListener(ShipmentContinueClickListener(this))
        // Only enabled cards follow the selection. Continue is usable only while a type is chosen,
        // so when onIxlelioCleared drops an IXLELIO choice to null, continue turns off again.
        viewModel.selectedType.observe(viewLifecycleOwner, Observer { selected ->
            options.forEach { (type, option) -> if (option.isEnabled) option.setSelectedState(type == selected) }
            continueButton.isEnabled = selected != null
        })
        viewModel.zalviViaVisible.observe(viewLifecycleOwner, Observer(ShipmentSelectionFragmentVisibilityObserver(this)))
        viewModel.ixlelioVisible.observe(viewLifecycleOwner, Observer(IxlelioVisibilityObserver(this)))
        viewModel.officeVisible.observe(viewLifecycleOwner, Observer(OfficeVisibilityObserver(this)))
        viewModel.ixlelioData.observe(viewLifecycleOwner, Observer(SenderDataIxlelioObserver(this)))
        viewModel.officeFormData.observe(viewLifecycleOwner, Observer(SenderDataOfficeObserver(this)))
        viewModel.loadDrafts()
    }
}
