package es.mellania.widget.presentation.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the sign-in screen hands the password reset: the user typed there, e-mail or phone. */
@Parcelize
data class GenericResetPassword(val user: String) : Parcelable
