/*
 * Rebuilds a Profile by passing most of its string fields through one RsaCipher made from the
 * fetched private key. Emails, phone numbers and the ID document go through private helpers that
 * use the same cipher. The finished profile is wrapped in Session.Active inside an Event and set
 * on sessionLiveData.
 */
package es.mellania.widget.presentation.mydata

import androidx.lifecycle.viewModelScope
import app.appointment.date.Event2 as Event
import app.common.result.RsaCipher
import app.session.profile.Session
import es.mellania.widget.domain.DecryptProfileData
import es.mellania.widget.domain.LoginSuccess.SessionData.Profile
import es.mellania.widget.domain.PrivateKeyApp
import kotlinx.coroutines.async

// Decrypts every encrypted profile field with the app's private key and publishes the result as an active session.
internal suspend fun MyDataViewModel.requestDecryptData(
    profileSuccess: Profile,
    privateKeyApp: PrivateKeyApp,
) {
    // The work runs as an async child of viewModelScope and is awaited at once, so this function
    // suspends until the whole profile is built. If any decrypt call throws, await rethrows that
    // exception and sessionLiveData is left untouched.
    val decryptedProfile = viewModelScope.async {
        val decryptProfileData = DecryptProfileData(profileSuccess, privateKeyApp.privateKey)
        // One cipher instance serves every decrypted field, the helpers included, so all values
        // are decrypted with the same private key.
        val rsaCipher = RsaCipher(1, decryptProfileData.privateKey)

        // keyId, publicKey, personType and userId are copied unchanged. Only the other fields go
        // through the cipher.
        Profile(
            address = Profile.Address(
                address = rsaCipher.decrypt(decryptProfileData.profile.address.address),
                city = rsaCipher.decrypt(decryptProfileData.profile.address.city),
                country = rsaCipher.decrypt(decryptProfileData.profile.address.country),
                number = rsaCipher.decrypt(decryptProfileData.profile.address.number),
                postalCode = rsaCipher.decrypt(decryptProfileData.profile.address.postalCode),
                province = rsaCipher.decrypt(decryptProfileData.profile.address.province),
            ),
            keyId = decryptProfileData.profile.keyId,
            publicKey = decryptProfileData.profile.publicKey,
            userData = Profile.UserData(
                birthDate = rsaCipher.decrypt(decryptProfileData.profile.userData.birthDate),
                emails = decryptProfileData.profile.userData.getDecryptedEmails(rsaCipher),
                gender = rsaCipher.decrypt(decryptProfileData.profile.userData.gender),
                idDocument = decryptProfileData.profile.userData.idDocument.getDecryptedIdDocument(
                    rsaCipher
                ),
                nacionality = rsaCipher.decrypt(decryptProfileData.profile.userData.nacionality),
                name = rsaCipher.decrypt(decryptProfileData.profile.userData.name),
                personType = decryptProfileData.profile.userData.personType,
                phoneNumbers = decryptProfileData.profile.userData.getDecryptedPhones(rsaCipher),
                phonePrefix = rsaCipher.decrypt(decryptProfileData.profile.userData.phonePrefix),
                surname1 = rsaCipher.decrypt(decryptProfileData.profile.userData.surname1),
                surname2 = rsaCipher.decrypt(decryptProfileData.profile.userData.surname2),
            ),
            userId = decryptProfileData.profile.userId,
            username = rsaCipher.decrypt(decryptProfileData.profile.username),
        )
    }.await()

    // The value is assigned directly rather than posted, so this line must run on the main thread,
    // which is the default for coroutines launched from viewModelScope.
    sessionLiveData.value = Event(Session.Active(decryptedProfile))
}

/**
 * A null entry in emails is not dropped. It becomes an Email decrypted from an empty string, with
 * principal and verified set to false. The output therefore has as many entries as the input: two
 * entries, one of them null, give two Emails.
 */
private fun Profile.UserData.getDecryptedEmails(rsaCipher: RsaCipher): MutableList<Profile.UserData.Email> {
    val emailsSet = mutableListOf<Profile.UserData.Email>()

    emails.forEach { email ->
        emailsSet.add(
            Profile.UserData.Email(
                email = rsaCipher.decrypt(email?.email.orEmpty()),
                principal = email?.principal ?: false,
                verified = email?.verified ?: false,
            ),
        )
    }

    return emailsSet
}

/**
 * Null phone entries are handled the same way as null emails: each still yields a PhoneNumber with
 * both flags false.
 */
private fun Profile.UserData.getDecryptedPhones(rsaCipher: RsaCipher): MutableList<Profile.UserData.PhoneNumber> {
    val phonesSet = mutableListOf<Profile.UserData.PhoneNumber>()

    phoneNumbers.forEach { phone ->
        phonesSet.add(
            Profile.UserData.PhoneNumber(
                phone = rsaCipher.decrypt(phone?.phone.orEmpty()),
                principal = phone?.principal ?: false,
                verified = phone?.verified ?: false,
            ),
        )
    }

    return phonesSet
}

/**
 * All four ID document fields are decrypted, with no null fallback like the one in the email and
 * phone helpers.
 */
private fun Profile.UserData.IdDocument.getDecryptedIdDocument(rsaCipher: RsaCipher): Profile.UserData.IdDocument {
    return Profile.UserData.IdDocument(
        expeditionCountry = rsaCipher.decrypt(expeditionCountry),
        expirationDate = rsaCipher.decrypt(expirationDate),
        number = rsaCipher.decrypt(number),
        type = rsaCipher.decrypt(type),
    )
}
