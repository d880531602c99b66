package es.mellania.widget.domain.model

data class PaymentConfirmResponse(val payment: PaymentStatus) {

    /**
     * status is false when the payment was not accepted.
     */
    data class PaymentStatus(val status: Boolean)
}
