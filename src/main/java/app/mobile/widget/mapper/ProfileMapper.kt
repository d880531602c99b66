package app.mobile.widget.mapper

import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.Profile
import es.mellania.widget.presentation.splitPhoneNumber

/** The signed-in user as the shipment forms take a sender: the person, their address and how to reach them. */
class UserProfile(val data: Profile.Data, val address: Profile.Address, val contact: Profile.Contact)

/** The session's profile as a sender: the principal e-mail and phone, the document's number as the NIF. */
fun LoginSuccess.SessionData.Profile.toProfile(): UserProfile = UserProfile(
    Profile.Data(userData.name, userData.surname1, userData.surname2, userData.idDocument.number),
    Profile.Address(address = address.address, number = address.number, city = address.city, province = address.province,
        postalCode = address.postalCode, country = address.country),
    Profile.Contact(
        userData.emails.firstOrNull { it.principal }?.email ?: userData.emails.firstOrNull()?.email,
        userData.phonePrefix,
        (userData.phoneNumbers.firstOrNull { it.principal }?.phone ?: userData.phoneNumbers.firstOrNull()?.phone)?.let { splitPhoneNumber(it).second }
    )
)
