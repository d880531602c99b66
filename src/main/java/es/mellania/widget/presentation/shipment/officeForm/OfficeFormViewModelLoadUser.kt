/*
 * Puts the logged-in user's profile into the form as sender data, with no receiver, but only when
 * the form holds no data yet.
 */
package es.mellania.widget.presentation.shipment.officeForm

import app.mobile.widget.mapper.toProfile
import app.mobile.widget.presentation.shipment.officeform.OfficeFormViewModel
import es.mellania.widget.domain.model.ShipmentOfficeFormData
import es.mellania.widget.domain.model.ShipmentUserData

fun OfficeFormViewModel.loadUser() {
    val session = sessionManager.getLoginSuccess()
    val user = session?.sessionData?.profile?.toProfile()

    user?.let {
        // An existing form value is kept as it is, and with no session or profile nothing changes.
        val updated = shipmentData.value ?: ShipmentOfficeFormData(
            senderData = ShipmentUserData(it.data, directionData = it.address, privacyData = it.contact),
            receiverData = null
        )
        shipmentData.value = updated
    }
}
