/*
 * Body for one user's search entry; only userId is required.
 */
package es.mellania.widget.data.network.model

class ApiSearchesRequest {
    data class ApiSearch(val userId: String, val text: String?, val magicKey: String?, val type: Int?)
}
