package es.mellania.widget.presentation.shipment.zalvivia.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import app.appointment.date.SafeClickListener
import app.ui.common.base.view.visibility.hide
import app.ui.common.base.view.visibility.show
import app.ui.zalvivia.address.SimpleShptAddressFragmentArgs
import app.ui.zalvivia.address.SimpleShptAddressViewModel
import es.mellania.widget.R
import es.mellania.widget.common.ModelExtensionKt.different
import es.mellania.widget.domain.Profile
import es.mellania.widget.domain.model.ReceiverType
import es.mellania.widget.domain.model.ShipmentDeliveryAddressType
import es.mellania.widget.presentation.customviews.ShipmentToolbar
import es.mellania.widget.presentation.hideKeyboard
import es.mellania.widget.presentation.modals.GenericExitEditDialog
import es.mellania.widget.presentation.observeLiveData
import es.mellania.widget.presentation.shipment.forms.FormDirectionData
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The receiver's home address, where the parcel is delivered. Of the user forms only the address
 * is asked for here (the receiver's name and contact were given on the receiver's screen), all
 * its main parts mandatory.
 */
class SimpleShptAddressFragment : SimpleShptBaseFragment(), GenericExitEditDialog.ExitEditListener {

    class Binding(root: View) {
        val toolbar: ShipmentToolbar = root.findViewById(R.id.toolbar)
        val saveButton: Button = root.findViewById(R.id.save_button)
        val continueButton: Button = root.findViewById(R.id.continue_button)
    }

    private val args: SimpleShptAddressFragmentArgs by navArgs()

    /**
     * The edit and resetAddress navigation arguments go to the view model, so its edit mode and
     * address reset follow the route that opened this screen.
     */
    val viewModel: SimpleShptAddressViewModel by viewModel { parametersOf(args.edit, args.resetAddress) }

    lateinit var binding: Binding
    lateinit var receiverDirectionData: FormDirectionData

    override fun handleBack() {
        val address = receiverDirectionData.collectAddress()
        // While editing, only a change to the stored address asks before leaving.
        if (viewModel.edit && different(viewModel.shipmentData?.receiver?.data?.directionData, address)) {
            viewModel.appDialogCoordinator.showExitEditDialog()
        } else {
            viewModel.navigateToNavHost()
        }
    }

    // Keeps the address as where the receiver gets the parcel, then goes on
    private fun updateReceiver() {
        val address = receiverDirectionData.collectAddress()
        // A null address leaves the shipment unchanged but still navigates on.
        if (address != null) {
            viewModel.addressData.value = address
            viewModel.shipmentData?.receiver?.type = ReceiverType.ADDRESS
            viewModel.shipmentData?.receiver?.data?.directionData = address
        }
        when {
            viewModel.edit -> viewModel.simpleShptCoordinator.goFromAddressToSummary(true)
            // Handed in at a CityPaq, the parcel takes no extras: straight to the summary.
            viewModel.shipmentData?.sender?.deliveryAddress?.type == ShipmentDeliveryAddressType.CITYPAQ ->
                viewModel.simpleShptCoordinator.goFromAddressToSummary(false)
            else -> viewModel.simpleShptCoordinator.simpleShptNavigator.goFromAddressToExtras()
        }
    }

    override fun exitEditCancel() = viewModel.navigateToNavHost()

    override fun onExitEditConfirm() = updateReceiver()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_simple_shpt_address, container, false).also { binding = Binding(it) }

    override fun onResume() {
        super.onResume()
        // This event is tracked on every resume, not once per visit.
        viewModel.trackEvent("envio sencillo domicilio")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard(view)

        binding.toolbar.apply {
            setTitle(getString(R.string.home_delivery))
            setBackListener(SafeClickListener { handleBack() })
            setBackVisible(true)
            setRightActionVisible(false)
            resetState()
        }

        receiverDirectionData = childFragmentManager.findFragmentById(R.id.receiver_direction_data) as? FormDirectionData
            ?: FormDirectionData().apply {
                arguments = bundleOf(
                    FormDirectionData.DataFilter.DIRECTION.type to true,
                    FormDirectionData.DataFilter.POSTALCODE.type to true,
                    FormDirectionData.DataFilter.CITY.type to true,
                    FormDirectionData.DataFilter.PROVINCE.type to true
                )
            }.also { childFragmentManager.beginTransaction().add(R.id.receiver_direction_data, it).commitNow() }

        // Both buttons start disabled and stay so until the address is valid. In edit mode the
        // save button replaces continue; both run the same updateReceiver.
        binding.saveButton.isEnabled = false
        binding.continueButton.isEnabled = false
        binding.saveButton.setOnClickListener(SafeClickListener { updateReceiver() })
        binding.continueButton.setOnClickListener(SafeClickListener { updateReceiver() })
        if (args.edit) {
            binding.saveButton.show(true)
            binding.continueButton.hide(true)
        }
        observeLiveData(this, receiverDirectionData.directionValidation) { valid ->
            binding.saveButton.isEnabled = valid
            binding.continueButton.isEnabled = valid
        }

        // Every address emission refills the form.
        observeLiveData(this, viewModel.addressData) { data: Profile.Address ->
            receiverDirectionData.fillAddress(data)
        }
    }
}
