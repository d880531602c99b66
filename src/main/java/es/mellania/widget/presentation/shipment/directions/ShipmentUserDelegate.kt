/*
 * Holds the state and callbacks shared by one shipment receiver step and the listeners and
 * observer built around it. The configuration decides which form sections are read and which
 * fields are mandatory. The host must assign the lateinit forms, fragment and binding, and the
 * callbacks, before any listener fires. Listeners gather the enabled sections' data and route it
 * either to updateReceiverCallback (save) or goBackCallback (leave), in some cases after a
 * confirmation dialog shown through the fragment.
 */
package es.mellania.widget.presentation.shipment.directions

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import app.ui.binding.ProgressButtonsFooterBinding
import m.a.a.b.dialog.GenericDialogModel
import app.ixlelio.configuration.UserConfiguration
import es.mellania.widget.R
import es.mellania.widget.domain.Profile
import es.mellania.widget.presentation.modals.GenericDialog
import es.mellania.widget.presentation.shipment.forms.FormContactData
import es.mellania.widget.presentation.shipment.forms.FormDirectionData
import es.mellania.widget.presentation.shipment.forms.FormPersonalData

class ShipmentUserDelegate(val configuration: UserConfiguration) {
    /**
     * Each filter bundle maps a form's DataFilter key to whether that field is mandatory; the
     * values are copied from the configuration once, when the delegate is constructed.
     */
    val personalFilterBundle = Bundle().apply {
        putBoolean(FormPersonalData.DataFilter.NAME.type, configuration.personal.nameMandatory)
        putBoolean(FormPersonalData.DataFilter.SURNAME1.type, configuration.personal.surname1Mandatory)
    }
    val directionFilterBundle = Bundle().apply {
        putBoolean(FormDirectionData.DataFilter.DIRECTION.type, configuration.direction.directionMandatory)
        putBoolean(FormDirectionData.DataFilter.POSTALCODE.type, configuration.direction.postalCodeMandatory)
        putBoolean(FormDirectionData.DataFilter.CITY.type, configuration.direction.cityMandatory)
        putBoolean(FormDirectionData.DataFilter.PROVINCE.type, configuration.direction.provinceMandatory)
    }
    var contactFilterBundle = Bundle().apply {
        putBoolean(FormContactData.DataFilter.EMAIL.type, configuration.contact.eMailMandatory)
    }
    var canGoBack: Boolean = true
    var canRestart: Boolean = true
    /** Whether the step's toolbar shows the flow's progress and its right action (cancel the flow). */
    var showProgress: Boolean = true
    var showRightAction: Boolean = true
    /**
     * Callbacks default to no-ops, so a listener that fires before the host replaces them does
     * nothing visible.
     */
    var cancelCallback: () -> Unit = {}
    var goBackCallback: (Profile.Data?, Profile.Address?, Profile.Contact?) -> Unit = { _, _, _ -> }
    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException; the
     * gathering code here never touches a form whose section is disabled, and fragment backs every
     * string lookup and dialog.
     */
    lateinit var receiverPersonalData : FormPersonalData
    lateinit var receiverDirectionData : FormDirectionData
    lateinit var receiverContactData : FormContactData
    lateinit var fragment : Fragment
    lateinit var binding : ProgressButtonsFooterBinding
    var updateReceiverCallback: (Profile.Data?, Profile.Address?, Profile.Contact?) -> Unit = { _, _, _ -> }
    /**
     * Per-key validity flags; ValidationResultsObserver enables continue and save only when this
     * map is non-empty and every value is true.
     */
    val validationResults = MediatorLiveData<Map<String, Boolean>>()

    fun getFragmentString(@StringRes value: Int) : String {
        return fragment.getString(value)
    }

    /**
     * Wraps the texts in a GenericDialogModel and shows the dialog on the fragment's child
     * fragment manager under the tag GenericDialog, so fragment must be assigned and attached
     * first.
     */
    fun showGenericDialog(title: String?, description: String?, acceptText: String?, acceptCallback: (() -> Unit)? = {},
                          cancelText: String?, cancelCallback: (() -> Unit)? = {},
                          cancelable: Boolean?) {
        GenericDialog.newInstance(GenericDialogModel(title = title, description = description,
            acceptText = acceptText, cancelText = cancelText, cancelable = cancelable), acceptCallback, cancelCallback)
            .show(fragment.childFragmentManager, "GenericDialog")
    }

    /**
     * Both buttons gather the enabled sections when tapped, not when the dialog opens; save sends
     * them to updateReceiverCallback, exit sends them to goBackCallback, and false is passed as
     * cancelable.
     */
    fun showExitEditDialog() {
        //Nos preguntamos si queremos guardar o perder datos
        showGenericDialog(
            getFragmentString(R.string.save_changes),
            getFragmentString(R.string.want_to_save_changes_before_exit_or_lose_them),
            getFragmentString(R.string.save),
            acceptCallback = {
                val user = if (configuration.personal.enabled)
                    receiverPersonalData.getCurrentUser()
                else
                    null
                val address = if (configuration.direction.enabled)
                    receiverDirectionData.getAddress()
                else
                    null
                val contact = if (configuration.contact.enabled)
                    receiverContactData.getContact()
                else
                    null
                updateReceiverCallback(user, address, contact)
            },
            cancelText = getFragmentString(R.string.exit),
            cancelCallback = {
                val user = if (configuration.personal.enabled)
                    receiverPersonalData.getCurrentUser()
                else
                    null
                val address = if (configuration.direction.enabled)
                    receiverDirectionData.getAddress()
                else
                    null
                val contact = if (configuration.contact.enabled)
                    receiverContactData.getContact()
                else
                    null
                goBackCallback(user, address, contact)
            },
            false
        )
    }
}
