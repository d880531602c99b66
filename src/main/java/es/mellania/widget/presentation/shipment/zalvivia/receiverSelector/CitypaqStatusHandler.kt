package es.mellania.widget.presentation.shipment.zalvivia.receiverSelector

import es.mellania.widget.R
import es.mellania.widget.domain.model.ZalviViaCitypaqStatus

internal class CitypaqStatusHandler (private val fragment: SimpleShptReceiverSelectorFragment) :
    Function1<ZalviViaCitypaqStatus, Unit> {

    /**
     * Matching on ordinal ties each notice to declaration order, so reordering or inserting
     * ZalviViaCitypaqStatus constants changes which notice shows. Ordinals beyond 3 show
     * nothing.
     */
    override fun invoke(status: ZalviViaCitypaqStatus) {
        // Shows the notice for the status, by its position in the enum
        when (status.ordinal) {
            // Only the first status passes true as the last argument.
            0 -> fragment.showCitypaqInfo(
                R.string.belnero_idea_sender,
                R.drawable.ic_bombilla,
                true
            )
            1 -> fragment.showCitypaqInfo(
                R.string.citypaq_measures_exceeded,
                R.drawable.img_importante_peque,
                false
            )
            2 -> fragment.showCitypaqInfo(
                R.string.citypaq_extras_disabled,
                R.drawable.img_importante_peque,
                false
            )
            3 -> fragment.showCitypaqInfo(
                R.string.citypaq_coming_soon,
                R.drawable.ic_img_mastarde_peque,
                false
            )
            else -> {
            }
        }
    }
}
