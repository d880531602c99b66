/*
 * Carries only a non-null id, unlike the nullable id of TermsAndConditions.
 */
package es.mellania.widget.domain.model.termsandconditions

data class AcceptTermsAndConditionsRequest(val id: String)
