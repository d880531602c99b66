/*
 * Maps the sender screen's calls onto UserFormViewModel's remember, ask, drop and keep, and stores
 * the resulting user into the burofax draft. The draft comes from the ShipmentDrafts instance that
 * Koin resolves on each call. ReceiverViewModel reuses all of this by overriding only store.
 */
package es.mellania.widget.presentation.shipment.ixlelio.directions.sender

import app.mobile.core.ui.services.office.form.UserFormViewModel
import arrow.core.Either
import es.mellania.widget.domain.Profile
import es.mellania.widget.domain.model.ShipmentData
import es.mellania.widget.domain.model.ShipmentUserData
import org.koin.core.get
import app.shipment.presentation.ShipmentViewModel as ShipmentDrafts

/**
 * The burofax's sender screen: the sender it was filled with, and the edit from the summary.
 */
open class SenderViewModel : UserFormViewModel() {

    fun loadSender(data: Profile.Data?, address: Profile.Address?, contact: Profile.Contact?) = remember(data, address, contact)

    fun showExitDialog(isTrustedSenderEdit: Boolean, data: Profile.Data?, address: Profile.Address?, contact: Profile.Contact?, leave: () -> Unit) =
        ask(isTrustedSenderEdit, data, address, contact, leave)

    fun setCancelAction(leave: () -> Unit) = drop(leave)

    fun ifSenderUserStoreChanges() = keep()

    /**
     * When shipment() returns null, because the drafts' flow is not an Either.Right, the user is
     * stored nowhere.
     */
    override fun store(user: ShipmentUserData) {
        shipment()?.senderData = user
    }

    /** The burofax's draft. */
    protected fun shipment() = (get<ShipmentDrafts>().shipmentDataFlow as? Either.Right<ShipmentData>)?.b
}
