/*
 * Banners, appointments and tracked shipments, each list possibly null. Banners and appointments
 * carry an order number. Appointment coordinates and timestamp arrive as strings.
 */
package es.mellania.widget.domain

/**
 * Body of the banners request; the home screen reads its content.
 */
class AdsResponse(val result: Result) {
    class Result(val banners: List<Banner>?, val appointments: List<Appointment>?, val paqbooks: List<ApiPaqbook>?)

    class Banner(val adIdentifier: String, val adImageUrl: String, val clickActionUrl: String, val order: Int)

    class Appointment(
        val officeId: String?, val appointmentDate: String?, val appointmentTime: String?, val office: String?,
        val appointmentCode: String?, val appointmentAddress: String?, val appointmentLatitude: String?,
        val appointmentLongitude: String?, val appointmentCityName: String?, val appointmentTimestamp: String?, val order: Int?
    )

    class LastDeliveryState(val id: String, val state: String, val date: String, val phaseCode: String?)

    data class ApiPaqbook(
        val code: String, val type: String?, val alias: String, val lastDeliveryState: LastDeliveryState,
        val isFavourite: Boolean?, val expedition: String?, val showInHome: Boolean?, val follow: Boolean?
    ) {
        /**
         * Unlike data-class equals, this compares only code and the latest state id. Two entries
         * with the same code and state ids 1 and 2 differ, while entries that differ only in alias
         * or favourite flag count as equal.
         */
        fun compareWith(other: ApiPaqbook): Boolean = code == other.code && lastDeliveryState.id == other.lastDeliveryState.id
    }
}
