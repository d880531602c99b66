/*
 * Terms and conditions with id, title and url, each possibly null.
 */
package es.mellania.widget.domain.model.termsandconditions

data class TermsAndConditions(val id: String?, val title: String?, val url: String?)
