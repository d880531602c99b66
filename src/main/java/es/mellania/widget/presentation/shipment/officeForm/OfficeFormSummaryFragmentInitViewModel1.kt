/*
 * Acts as a callback that writes possibly null office form data into the fragment's two summary
 * views, sender first and then receiver. Each side gets a joined full name, contact fields and
 * address fields, and a null form or null link in the chain yields nulls or empty strings instead
 * of an exception.
 */
package es.mellania.widget.presentation.shipment.officeForm

import es.mellania.widget.domain.model.ShipmentOfficeFormData

/**
 * Fills the sender and receiver summaries with the office form data.
 */
class OfficeFormSummaryFragmentInitViewModel1(
    private val fragment: OfficeFormSummaryFragment
) : (ShipmentOfficeFormData?) -> Unit {
    override fun invoke(data: ShipmentOfficeFormData?) {
        fragment.binding.senderSummary.apply {
            // The name joins name, surname1 and surname2 with single spaces after turning each
            // null into an empty string, so a null form gives two spaces and a missing surname2
            // leaves a trailing space.
            setContact(
                "${
                    data?.senderData?.personalData?.name.orEmpty()
                } ${data?.senderData?.personalData?.surname1.orEmpty()} ${data?.senderData?.personalData?.surname2.orEmpty()}",
                phone = data?.senderData?.privacyData?.phonePrefix,
                mobile = data?.senderData?.privacyData?.phoneNumber,
                email = data?.senderData?.privacyData?.email
            )
            setAddress(
                address = data?.senderData?.directionData?.address,
                number = data?.senderData?.directionData?.number,
                postalCode = data?.senderData?.directionData?.postalCode,
                city = data?.senderData?.directionData?.city
            )
        }

        fragment.binding.receiverSummary.apply {
            // Same mapping as the sender, except that a missing receiver email becomes an empty
            // string, so this setContact call never gets a null email.
            setContact(
                "${
                    data?.receiverData?.personalData?.name.orEmpty()
                } ${data?.receiverData?.personalData?.surname1.orEmpty()} ${data?.receiverData?.personalData?.surname2.orEmpty()}",
                phone = data?.receiverData?.privacyData?.phonePrefix,
                mobile = data?.receiverData?.privacyData?.phoneNumber,
                email = data?.receiverData?.privacyData?.email.orEmpty()
            )
            setAddress(
                address = data?.receiverData?.directionData?.address,
                number = data?.receiverData?.directionData?.number,
                postalCode = data?.receiverData?.directionData?.postalCode,
                city = data?.receiverData?.directionData?.city
            )
        }
    }
}
