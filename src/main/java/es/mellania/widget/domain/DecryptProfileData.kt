package es.mellania.widget.domain

/** A profile as the server sends it (personal fields encrypted) and the private key that opens it. */
data class DecryptProfileData(val profile: LoginSuccess.SessionData.Profile, val privateKey: String?)
