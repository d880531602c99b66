/*
 * Groups three kinds of home-screen banner data as subclasses of one abstract type, none of which
 * adds behaviour of its own.
 */
package app.home.message

import es.mellania.widget.domain.model.belnero.LastDeliveryState
import es.mellania.widget.domain.model.belnero.BelneRoType

abstract class BannerState {

    /**
     * highlighted is the one mutable field and, like belneRoType and label, may be null.
     */
    class BelneRoBanner(
        val code: String,
        val belneRoType: BelneRoType?,
        val alias: String,
        val lastDeliveryState: LastDeliveryState,
        var highlighted: Boolean?,
        val label: String?,
        val isCollectable: Boolean,
        val isInsured: Boolean
    ) : BannerState()

    /**
     * office, appointmentTimestamp and flags have no val or var, so they are plain constructor
     * parameters: they are not kept as properties and cannot be read after construction.
     */
    class AppointmentBanner(
        var officeId: String,
        var appointmentId: Long,
        office: String,
        var appointmentCode: String,
        var appointmentAddress: String,
        var appointmentLatitude: String,
        var appointmentLongitude: String,
        var appointmentCityName: String,
        appointmentTimestamp: String,
        flags: Int
    ) : BannerState()

    /**
     * flags is likewise accepted but not stored.
     */
    class AdBanner(
        val adIdentifier: String,
        val adImageUrl: String,
        val clickActionUrl: String,
        flags: Int
    ) : BannerState()
}
