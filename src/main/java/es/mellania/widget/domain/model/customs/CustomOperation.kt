package es.mellania.widget.domain.model.customs

data class CustomOperation(val status: CustomStatus?) {

    /**
     * Customs status of a shipment as the status service reports it.
     */
    data class CustomStatus(val code: String?, val description: String?)
}
