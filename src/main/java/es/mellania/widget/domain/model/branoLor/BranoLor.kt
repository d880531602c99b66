package es.mellania.widget.domain.model.branoLor

/**
 * A closer card: holder, linked phone and card number. The card flow fills one as the user adds
 * a card (the number he scans or types, then what the lookup tells of it).
 */
data class BranoLor(
    var cardHolderName: String? = null,
    var cardHolderFirstSurname: String? = null,
    var cardHolderSecondSurname: String? = null,
    var phone: String? = null,
    var prefixPhone: String? = null,
    var number: String? = null
)
