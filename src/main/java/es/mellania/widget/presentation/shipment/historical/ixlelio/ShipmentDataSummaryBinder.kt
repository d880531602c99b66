/*
 * Fills the sender and receiver summary views of the fragment's binding from one ShipmentData. For
 * each party, a name string built with createSummaryBuilder goes with phone prefix, phone number
 * and email to setContactData. The address, number, postal code and city then go to
 * setAddressData. Missing party data never throws: absent name parts append as empty text and
 * other fields pass as null.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.ui.helpers.createSummaryBuilder
import es.mellania.widget.domain.model.ShipmentData

/**
 * Binds shipment data to UI summaries.
 */
class ShipmentDataSummaryBinder(private val fragment: IxlelioReuseFragment) : (ShipmentData) -> Unit {
    override fun invoke(shipment: ShipmentData) {
        val senderRaw = shipment.senderData
        with(fragment.binding.senderSummary) {
            // Parts are separated by single spaces even when empty, so a name with no surnames
            // gains two trailing spaces.
            setContactData(
                createSummaryBuilder(this, true).append(senderRaw?.personalData?.name ?: "").append(' ').append(senderRaw?.personalData?.surname1 ?: "").append(' ').append(senderRaw?.personalData?.surname2 ?: "").toString(),
                senderRaw?.privacyData?.phonePrefix,
                senderRaw?.privacyData?.phoneNumber,
                senderRaw?.privacyData?.email,
            )
            setAddressData(
                address = senderRaw?.directionData?.address,
                number = senderRaw?.directionData?.number,
                postalCode = senderRaw?.directionData?.postalCode,
                city = senderRaw?.directionData?.city
            )
        }
        val receiverRaw = shipment.receiverData
        with(fragment.binding.receiverSummary) {
            setContactData(
                createSummaryBuilder(this, true).append(receiverRaw?.personalData?.name ?: "").append(' ').append(receiverRaw?.personalData?.surname1 ?: "").append(' ').append(receiverRaw?.personalData?.surname2 ?: "").toString(),
                receiverRaw?.privacyData?.phonePrefix,
                receiverRaw?.privacyData?.phoneNumber,
                receiverRaw?.privacyData?.email ?: ""
            )
            setAddressData(
                receiverRaw?.directionData?.address,
                receiverRaw?.directionData?.number,
                receiverRaw?.directionData?.postalCode,
                receiverRaw?.directionData?.city
            )
        }
    }
}
