package es.mellania.widget.data.network.model

class ApiZalviViaRequest {
    /** The parcel, where it goes (receiver type and postal code) and the office it leaves from. */
    data class RatesRequest(
        val receiverType: String,
        val extraValues: List<ExtraValues>,
        val measures: Measures,
        val postalCode: String,
        val officeId: String
    )

    data class ExtraValues(val code: String, val value: String)

    data class Measures(val height: Double, val length: Double, val volume: Double, val weight: Double, val width: Double)

    data class PreRegisterRequest(val officeId: String)
}
