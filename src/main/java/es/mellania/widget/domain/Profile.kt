/*
 * Four separate Serializable pieces: personal data, company, address and contact. Each has only
 * nullable fields defaulting to null, and ApiRequest.ApiUser combines one of each.
 */
package es.mellania.widget.domain

import java.io.Serializable

/**
 * The parts of a person's profile that shipment forms fill in.
 */
class Profile {

    data class Data(
        val name: String? = null,
        val surname1: String? = null,
        val surname2: String? = null,
        val nif: String? = null
    ) : Serializable

    /**
     * contactPerson is a read-only alias of personName, read on each access and left out of the
     * constructor, equals and copy.
     */
    data class Company(
        val name: String? = null,
        val nif: String? = null,
        val personName: String? = null
    ) : Serializable {
        /** The contact person, as the company's data form reads it. */
        val contactPerson: String? get() = personName
    }

    /**
     * Uses staircase where the network address classes say stairway, so mapping between them must
     * rename that field.
     */
    data class Address(
        val address: String? = null,
        val number: String? = null,
        val portal: String? = null,
        val block: String? = null,
        val staircase: String? = null,
        val floor: String? = null,
        val door: String? = null,
        val city: String? = null,
        val province: String? = null,
        val postalCode: String? = null,
        val country: String? = null
    ) : Serializable

    data class Contact(
        val email: String? = null,
        val phonePrefix: String? = null,
        val phoneNumber: String? = null
    ) : Serializable
}
