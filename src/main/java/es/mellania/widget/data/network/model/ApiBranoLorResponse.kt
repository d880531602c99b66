/*
 * Card data with holder name, surnames and phone. Each field is nullable with a null default, so
 * the class can be built with no arguments.
 */
package es.mellania.widget.data.network.model

class ApiBranoLorResponse {

    data class ApiBranoLor(
        val number: String? = null,
        val prefixPhone: String? = null,
        val phone: String? = null,
        val cardHolderName: String? = null,
        val cardHolderFirstSurname: String? = null,
        val cardHolderSecondSurname: String? = null
    )
}
