/*
 * Body that renames one code by setting its alias.
 */
package es.mellania.widget.data.network.model

class ApiMyCodesRequest {

    data class ApiEditMyCodeAlias(val code: String, val alias: String)
}
