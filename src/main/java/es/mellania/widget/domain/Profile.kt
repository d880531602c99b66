package es.mellania.widget.domain

class Profile {
    data class Data(
        val name: String? = null,
        val surname1: String? = null,
        val surname2: String? = null,
    )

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
        val country: String? = null,
    )

    data class Contact(
        val email: String? = null,
        val phonePrefix: String? = null,
        val phoneNumber: String? = null,
    )
}
