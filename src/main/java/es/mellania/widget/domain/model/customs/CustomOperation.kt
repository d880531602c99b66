package es.mellania.widget.domain.model.customs

import java.io.Serializable

data class CustomOperation(val status: CustomStatus?) : Serializable {

    /**
     * Customs status of a shipment as the status service reports it.
     */
    data class CustomStatus(val code: String?, val description: String?) : Serializable
}
