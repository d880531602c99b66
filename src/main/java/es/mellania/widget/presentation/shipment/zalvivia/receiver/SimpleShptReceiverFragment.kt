/*
 * Shows who receives the simple shipment, combining two child forms (personal data with identity
 * document, and contact data) with SimpleShptReceiverViewModel. On first creation, an office or
 * CityPaq passed in the arguments is written into the shared shipment data as the sender's
 * delivery address, and the view then shows it. The child forms report through listener objects.
 * The view model's live data drives whether the document is required, the forms' contents, the
 * buttons and the progress. The edit argument is used to build the view model.
 */
package es.mellania.widget.presentation.shipment.zalvivia.receiver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.appointment.date.SafeClickListener
import app.shipment.zalvivia.receiver.SimpleShptReceiverFragmentArgs
import app.shipment.zalvivia.receiver.SimpleShptReceiverViewModel
import es.mellania.widget.R
import es.mellania.widget.domain.model.ShipmentDeliveryAddress
import es.mellania.widget.domain.model.ShipmentDeliveryAddressType
import es.mellania.widget.domain.model.ZalviViaSender
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.modals.GenericExitEditDialog
import es.mellania.widget.presentation.observe
import es.mellania.widget.presentation.shipment.forms.FormContactData
import es.mellania.widget.presentation.shipment.forms.FormPersonalDniData
import androidx.core.os.bundleOf
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Who receives the parcel: name, surnames (and identity document when the proof of delivery is
 * asked for) and contact. An office or CityPaq picked on the map for handing the parcel in arrives
 * here through the deep link `internal_deeplink_simple_shipment_receiver` and is kept as the
 * sender's delivery point.
 */
class SimpleShptReceiverFragment : SimpleShptBaseFragment(), GenericExitEditDialog.ExitEditListener {

    /**
     * Looks each view up once by id; every id must exist in fragment_simple_shpt_receiver.
     */
    class Binding(root: View) {
        val toolbarProgress: ShipmentToolbar = root.findViewById(R.id.toolbar_receiver)
        val deliveryPoint: TextView = root.findViewById(R.id.tv_receiver_delivery_point)
        val bContinue: Button = root.findViewById(R.id.b_receiver_continue)
        val bSaveChanges: Button = root.findViewById(R.id.b_receiver_save_changes)
    }

    private val args: SimpleShptReceiverFragmentArgs by navArgs()

    /**
     * The edit argument is passed when the view model is built.
     */
    val viewModel: SimpleShptReceiverViewModel by viewModel { parametersOf(args.edit) }

    lateinit var binding: Binding

    /**
     * These stay null until onViewCreated finds the child forms, and stay null if a form is not
     * found. handleBack then passes null for it.
     */
    var personalData: FormPersonalDniData? = null
    var contactData: FormContactData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh creation, so a recreated fragment does not write the delivery point
        // again. It runs before the view exists, so the label set up in onViewCreated already sees
        // it.
        if (savedInstanceState == null) keepDeliveryPoint()
    }

    /** The office or CityPaq the map search handed in becomes where the sender hands the parcel in. */
    private fun keepDeliveryPoint() {
        // Without either mode there is nothing to keep. When both are set, officeMode wins and the
        // type is OFFICE.
        if (!args.officeMode && !args.citypaqMode) return
        // With no shipment data, nothing is kept.
        val data = viewModel.data ?: return
        // A missing sender is created and stored in the data, so the address set next is not lost.
        val sender = data.sender ?: ZalviViaSender().also { data.sender = it }
        sender.deliveryAddress = ShipmentDeliveryAddress(
            if (args.officeMode) ShipmentDeliveryAddressType.OFFICE else ShipmentDeliveryAddressType.CITYPAQ,
            args.id,
            args.address
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_shpt_receiver, container, false).also { binding = Binding(it) }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("envio sencillo destinatario")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarProgress.apply {
            setTitle(getString(R.string.shpt_receiver_title))
            setOnBackClickListener(SafeClickListener { handleBack() })
            setRightActionListener(SafeClickListener(ShowCancelDialogClickListener(this@SimpleShptReceiverFragment)))
        }
        // The label changes only when a description exists; otherwise it is left as the layout has
        // it.
        viewModel.data?.sender?.deliveryAddress?.description?.let {
            binding.deliveryPoint.isVisible = true
            binding.deliveryPoint.text = getString(R.string.shpt_receiver_delivery_point, it)
        }
        // The personal data form is only looked up by its tag, never created here.
        personalData = childFragmentManager.findFragmentByTag("personalDataFragment") as? FormPersonalDniData
        // The contact form already in the container is reused, as after a recreation. Otherwise a
        // new one is created with the email filter on and added with commitNow, so it exists
        // before it is observed just below.
        contactData = (childFragmentManager.findFragmentById(R.id.f_contact_data) as? FormContactData)
            ?: FormContactData().also {
                it.arguments = bundleOf(FormContactData.DataFilter.EMAIL.type to true)
                childFragmentManager.beginTransaction().add(R.id.f_contact_data, it).commitNow()
            }
        // Validation changes of the contact form go to ContactValidatedListener.
        contactData?.let { observe(it.validated, ContactValidatedListener(this)) }

        binding.bContinue.setOnClickListener(SafeClickListener(GoToSelectorClickListener(this)))
        binding.bSaveChanges.setOnClickListener(SafeClickListener(GoToSummaryClickListener(this)))

        // DniRequiredListener runs first, and only then is the kept personal data applied again.
        viewModel._dniRequired.observe(viewLifecycleOwner, Observer { required ->
            DniRequiredListener(this)(required)
            // What was kept shows again when coming back to this screen.
            viewModel.data?.receiver?.data?.personalData?.let { PersonalDataProfileListener(this)(it) }
        })
        viewModel._continueEnabled.observe(viewLifecycleOwner, Observer(ButtonsEnabledListener(this)))
        viewModel._personalData.observe(viewLifecycleOwner, Observer(PersonalDataProfileListener(this)))
        viewModel._contactData.observe(viewLifecycleOwner, Observer(ContactProfileListener(this)))
        // Progress changes go to ProgressListener.
        viewModel.currentPercent.observe(viewLifecycleOwner, Observer(ProgressListener(this)))
    }

    /**
     * The view model gets a nav-host navigation as its action, along with the forms' current data,
     * either of which may be null.
     */
    override fun handleBack() =
        viewModel.handleBack({ viewModel.navigateToNavHost() }, personalData?.getData(), contactData?.getContact())

    /**
     * Confirming the edit-exit dialog saves exactly as the save changes button does.
     */
    override fun onExitEditConfirm() = GoToSummaryClickListener(this)(requireView())

    /**
     * Cancelling returns to the nav host without saving.
     */
    override fun exitEditCancel() = viewModel.navigateToNavHost()
}
