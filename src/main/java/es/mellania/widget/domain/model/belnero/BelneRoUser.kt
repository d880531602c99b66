/*
 * A person with NIF, phone prefix and number, email and address; Serializable, so BelneRoAddress
 * must stay Serializable too.
 */
package es.mellania.widget.domain.model.belnero

import java.io.Serializable

data class BelneRoUser(
    val name: String,
    val surname1: String,
    val surname2: String,
    val nif: String,
    val prefix: String,
    val phoneNumber: String,
    val email: String,
    val address: BelneRoAddress
) : Serializable
