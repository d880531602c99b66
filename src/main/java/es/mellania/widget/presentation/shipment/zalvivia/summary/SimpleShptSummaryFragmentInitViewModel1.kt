/*
 * Fills a shipment summary screen from one nullable data object and is invoked as a callback that
 * takes that object. It fills the attachment block first (measures, weight, extras and refund),
 * then the sender block, then the receiver block. Every view is reached through fragment.binding.
 * A null argument still runs every step: safe calls turn each field into null, the extras fall
 * back to the no-extras path, and both direction titles fall to the address label.
 */
package es.mellania.widget.presentation.shipment.zalvivia.summary

import android.view.View
import es.mellania.widget.R
import es.mellania.widget.domain.model.ZalviViaData
import java.util.Locale

internal class SimpleShptSummaryFragmentInitViewModel1(
    private val fragment: SimpleShptSummaryFragment
) : Function1<ZalviViaData?, Unit> {

    override fun invoke(data: ZalviViaData?) {
        // The binding is read from the fragment on each call rather than stored, so every call
        // writes to the fragment's current views.
        val binding = fragment.binding
        val attachment = binding.summaryShipmentAttachment

        // The arguments go in the order height, length, width, which must match the parameter
        // order of setMeasures; all three are null when data or its measurements are absent.
        attachment.setMeasures(
            data?.measurements?.height,
            data?.measurements?.length,
            data?.measurements?.width
        )
        attachment.setWeight(data?.measurements?.weight)

        val shipmentExtras = data?.shipmentExtras
        // A non-null list, even an empty one, shows the extras section; for example an empty list
        // shows only tvWithoutExtras, hides tvEed and tvPee and hides the refund block.
        if (shipmentExtras != null) {
            attachment.setExtrasSectionVisible(true)
            attachment.binding.tvWithoutExtras.visibility =
                if (shipmentExtras.isEmpty()) View.VISIBLE else View.GONE
            // Ids are matched exactly, so case matters, and duplicate entries change nothing
            // because find stops at the first match.
            val eedVisible = shipmentExtras.find { it.id == "eed" } != null
            attachment.binding.tvEed.visibility = if (eedVisible) View.VISIBLE else View.GONE
            val peeVisible = shipmentExtras.find { it.id == "pee" } != null
            attachment.binding.tvPee.visibility = if (peeVisible) View.VISIBLE else View.GONE

            // Only the first extra with id rec supplies the IBAN and amount for the refund block.
            val recShipmentExtra = shipmentExtras.find { it.id == "rec" }
            if (recShipmentExtra != null) {
                attachment.setRefundVisible(true)
                // A missing IBAN or amount becomes an empty string so the cost text still formats:
                // an import of 12.5 fills cost_eur with "12.5", and a null import fills it with
                // nothing; `import` is backticked because it is a Kotlin keyword.
                val iban = recShipmentExtra.iban ?: ""
                val importAmount = recShipmentExtra.`import`?.toString() ?: ""
                attachment.binding.tvIban.text = iban
                attachment.binding.tvPrice.text =
                    attachment.context.getString(R.string.cost_eur).format(importAmount)
            } else {
                attachment.setRefundVisible(false)
            }
        } else {
            // The view model is resolved before the Citypaq check
            fragment.viewModel
            // Extras are allowed unless the receiver type or the sender delivery type reads
            // CITYPAQ after uppercasing; a null type turns into the text "null", which never
            // matches, so missing data still allows extras.
            val allowExtras =
                data?.receiver?.type.toString().uppercase(Locale.getDefault()) != "CITYPAQ" &&
                        data?.sender?.deliveryAddress?.type.toString()
                            .uppercase(Locale.getDefault()) != "CITYPAQ"
            if (allowExtras) {
                attachment.setExtrasSectionVisible(true)
                attachment.binding.tvWithoutExtras.visibility = View.VISIBLE
            } else {
                attachment.setExtrasSectionVisible(false)
            }

            // Without an extras list, the single extra labels and the refund block are hidden
            // whether or not the section itself shows.
            attachment.binding.tvEed.visibility = View.GONE
            attachment.binding.tvPee.visibility = View.GONE
            attachment.setRefundVisible(false)
        }

        binding.summarySender.run {
            val localSummaryUser = this

            // The summary blocks are shown read-only.
            localSummaryUser.setEditable(false)

            val personalData = data?.sender?.data?.personalData
            // Personal data takes priority over company data; when both are missing, setupUserData
            // is not called and the block keeps whatever it showed before.
            if (personalData != null) {
                val senderName = "${personalData.name} " +
                        "${personalData.surname1} " +
                        personalData.surname2
                val phonePrefix = data?.sender?.data?.privacyData?.phonePrefix
                val phoneNumber = data?.sender?.data?.privacyData?.phoneNumber
                val email = data?.sender?.data?.privacyData?.email
                val address = data?.sender?.data?.directionData?.address
                val number = data?.sender?.data?.directionData?.number
                val postalCode = data?.sender?.data?.directionData?.postalCode
                val city = data?.sender?.data?.directionData?.city
                localSummaryUser.setupUserData(
                    senderName,
                    phonePrefix,
                    phoneNumber,
                    email,
                    address,
                    number,
                    postalCode,
                    city
                )
            } else {
                val companyData = data?.sender?.data?.companyData
                if (companyData != null) {
                    // The company label joins the name, the NIF and the contact person with single
                    // spaces.
                    val companyName = "${companyData.name} " +
                            "${companyData.nif} " +
                            companyData.personName
                    val phonePrefix = data?.sender?.data?.privacyData?.phonePrefix
                    val phoneNumber = data?.sender?.data?.privacyData?.phoneNumber
                    val email = data?.sender?.data?.privacyData?.email
                    val address = data?.sender?.data?.directionData?.address
                    val number = data?.sender?.data?.directionData?.number
                    val postalCode = data?.sender?.data?.directionData?.postalCode
                    val city = data?.sender?.data?.directionData?.city
                    localSummaryUser.setupUserData(
                        companyName,
                        phonePrefix,
                        phoneNumber,
                        email,
                        address,
                        number,
                        postalCode,
                        city
                    )
                }
            }

            // Ordinal 0 is a Citypaq, 1 an office, anything else a street address
            val directionType = when (data?.sender?.deliveryAddress?.type?.ordinal) {
                // A null anywhere in the chain gives a null ordinal, which falls to the else
                // branch and the address label.
                0 -> fragment.resources.getString(R.string.citypaq)
                1 -> fragment.resources.getString(R.string.office)
                else -> fragment.resources.getString(R.string.address)
            }

            localSummaryUser.setupTitleDirection(directionType)

            // The sender's direction is one description text, unlike the receiver, whose address
            // parts are passed separately.
            val deliveryDescription = data?.sender?.deliveryAddress?.description
            localSummaryUser.setupDirection(deliveryDescription)
        }

        binding.summaryReceiver.run {
            val localSummaryUser = this

            localSummaryUser.setEditable(false)
            // Each missing name part becomes empty, so an absent receiver yields two spaces; email
            // also defaults to empty while the phone fields stay nullable.
            val receiverName = StringBuilder()
                .append(data?.receiver?.data?.personalData?.name ?: "")
                .append(' ')
                .append(data?.receiver?.data?.personalData?.surname1 ?: "")
                .append(' ')
                .append(data?.receiver?.data?.personalData?.surname2 ?: "")
                .toString()
            val phonePrefix = data?.receiver?.data?.privacyData?.phonePrefix
            val phoneNumber = data?.receiver?.data?.privacyData?.phoneNumber
            val email = data?.receiver?.data?.privacyData?.email ?: ""
            // This four-argument form carries no address fields; the receiver's address is passed
            // below through setupDirection.
            localSummaryUser.setupUserData(receiverName, phonePrefix, phoneNumber, email)

            // Ordinal 0 is a Citypaq, 1 an office, anything else a street address
            val directionType = when (data?.receiver?.type?.ordinal) {
                // The receiver title uses the receiver's own type, whereas the sender uses the
                // type of its delivery address.
                0 -> fragment.resources.getString(R.string.citypaq)
                1 -> fragment.resources.getString(R.string.office)
                else -> fragment.resources.getString(R.string.address)
            }

            localSummaryUser.setupTitleDirection(directionType)

            val address = data?.receiver?.data?.directionData?.address
            val number = data?.receiver?.data?.directionData?.number
            val postalCode = data?.receiver?.data?.directionData?.postalCode
            val city = data?.receiver?.data?.directionData?.city
            localSummaryUser.setupDirection(address, number, postalCode, city)
        }
    }
}
