/*
 * Fills in the shared shipment data from the logged-in user's stored profile, but only when the
 * view model holds none yet. With no login, session data or profile, nothing changes.
 */
package es.mellania.widget.presentation.shipment.ixlelio

import es.mellania.widget.domain.model.ShipmentData
import es.mellania.widget.domain.model.ShipmentUserData
import barcode.Base64Codec
import app.files.IxlelioViewModel

class LoadUserAction(
    private val viewModel: IxlelioViewModel,
) {
    fun run() {
        val loginSuccess = viewModel.sessionStore.getLoginSuccess()
        val profile = loginSuccess?.sessionData?.profile?.let { Base64Codec.toProfile(it) }
        if (profile != null) {
            // Existing shipment data is kept; the profile only fills in a new one
            val shipmentData = viewModel.shipmentData.value ?: ShipmentData(
                ShipmentUserData(
                    profile.data,
                    directionData = profile.address,
                    privacyData = profile.contact
                ),
                null
            )
            // This assigns the value back even when the existing shipment data was kept unchanged.
            viewModel.shipmentData.value = shipmentData
        }
    }
}
