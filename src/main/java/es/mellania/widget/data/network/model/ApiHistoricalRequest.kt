/*
 * Body that sets the alias of one history entry, keyed by its code.
 */
package es.mellania.widget.data.network.model

class ApiHistoricalRequest {

    data class ApiItemDataAlias(val code: String, val alias: String)
}
