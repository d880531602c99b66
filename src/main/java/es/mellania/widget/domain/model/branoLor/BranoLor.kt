package es.mellania.widget.domain.model.branoLor

/**
 * A closer card: holder, linked phone and card number.
 */
data class BranoLor(
    val cardHolderName: String?,
    val cardHolderFirstSurname: String?,
    val cardHolderSecondSurname: String?,
    val phone: String?,
    val prefixPhone: String?,
    val number: String?
)
