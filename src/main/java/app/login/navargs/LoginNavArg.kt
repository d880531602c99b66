/*
 * Closed set of Parcelable values passed through login navigation: subclasses carry credentials,
 * login data with a public key, or a chosen country prefix, while singleton objects stand for
 * outcomes with no payload.
 */
package app.login.navargs

import android.os.Parcelable
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.PublicKeyApp
import es.mellania.widget.presentation.profile.CountryPrefix
import kotlinx.android.parcel.Parcelize

sealed class LoginNavArg : Parcelable {
    @Parcelize
    class Credentials(val user: String, val password: String, val name: String, val rememberUser: Boolean) : LoginNavArg()
    @Parcelize
    class Completed(val data: LoginSuccess, val publicKey: PublicKeyApp) : LoginNavArg()
    @Parcelize
    class Verified(val data: LoginSuccess, val publicKey: PublicKeyApp) : LoginNavArg()
    @Parcelize
    object Pending : LoginNavArg()
    @Parcelize
    object Unverified : LoginNavArg()
    @Parcelize
    object Dismissed : LoginNavArg()
    @Parcelize
    object Cancelled : LoginNavArg()
    @Parcelize
    object Closed : LoginNavArg()
    @Parcelize
    class CountryChoice(val country: CountryPrefix) : LoginNavArg()
}
