/*
 * Gives the sender screen its own names for the shared edit flow in UserFormViewModel and writes a
 * kept edit into the office form's draft. sendSenderData must run when the form is filled, so that
 * saving an unchanged person leaves without asking.
 */
package app.mobile.core.ui.services.office.form.sender

import app.mobile.core.ui.services.office.form.UserFormViewModel
import arrow.core.Either
import es.mellania.widget.domain.Profile
import es.mellania.widget.domain.model.ShipmentOfficeFormData
import es.mellania.widget.domain.model.ShipmentUserData
import org.koin.core.get
import app.shipment.presentation.ShipmentViewModel as ShipmentDrafts

/**
 * The office form's sender screen: the sender it was filled with, and the edit from the summary.
 */
open class SenderFormViewModel : UserFormViewModel() {

    fun sendSenderData(data: Profile.Data?, address: Profile.Address?, contact: Profile.Contact?) = remember(data, address, contact)

    fun saveSender(editMode: Boolean, data: Profile.Data?, address: Profile.Address?, contact: Profile.Contact?, leave: () -> Unit) =
        ask(editMode, data, address, contact, leave)

    fun cancelEdit(leave: () -> Unit) = drop(leave)

    /**
     * Despite its name, this keeps the pending edit: it stores it in the draft and leaves through
     * the callback that saveSender saved.
     */
    fun restorePreviousValues() = keep()

    override fun store(user: ShipmentUserData) {
        // Stores nothing when the draft flow is not an Either.Right, because form() is then null.
        form()?.senderData = user
    }

    /** The office form's draft. */
    protected fun form() = (get<ShipmentDrafts>().officeFormDataFlow as? Either.Right<ShipmentOfficeFormData>)?.b
}
