/*
 * Name and surname kept apart for ReceiverData.nameObject; either may be null.
 */
package es.mellania.widget.domain.model.customs

data class ReceiverName(val name: String?, val surname: String?)
