/*
 * The rates answer lists Rate entries with base and total prices and optional complement lists,
 * whose entries may themselves be null. The pre-register answer carries only the code.
 */
package es.mellania.widget.data.network.model

class ApiZalviViaResponse {
    data class RatesResponse(val rates: List<Rate>?)

    data class Rate(
        val productCode: Int,
        val productDesc: String?,
        val type: String?,
        val finalBasePrice: Double,
        val totalPrice: Double,
        val complements: List<Complement?>?,
        val va: List<ExtraValue?>?
    )

    data class Complement(val complementTariffCode: Int, val complementTariffDesc: String?, val finalBasePrice: Double)

    data class ExtraValue(val extraValueCod: Int, val extraValueDesc: String?, val totalPrice: Double)

    data class PreRegisterResponse(val preRegisterCode: String?)
}
