package app.mobile.core.ui.services.office.form.receiver

import app.mobile.core.ui.services.office.form.sender.SenderFormViewModel
import es.mellania.widget.domain.model.ShipmentUserData

/**
 * The office form's receiver screen: the receiver it was filled with, and the edit from the summary.
 */
class ReceiverFormViewModel : SenderFormViewModel() {

    override fun store(user: ShipmentUserData) {
        form()?.receiverData = user
    }
}
