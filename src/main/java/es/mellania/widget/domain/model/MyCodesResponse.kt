/*
 * The user's codes; the list is declared non-null, unlike HistoricalResponse's list.
 */
package es.mellania.widget.domain.model

data class MyCodesResponse(val codes: List<MyCodeElement>)
