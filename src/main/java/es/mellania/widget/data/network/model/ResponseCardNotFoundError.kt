/*
 * Status and description inside ResponseCardNotFoundModel's error; either may be null.
 */
package es.mellania.widget.data.network.model

data class ResponseCardNotFoundError(
    val status: String? = null,
    val description: String? = null
)
