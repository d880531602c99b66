package es.mellania.widget.data.network.model

/**
 * Error body of the card services other than the lookup.
 */
data class ResponseGenericModel(
    val status: String? = null,
    val description: String? = null
)
