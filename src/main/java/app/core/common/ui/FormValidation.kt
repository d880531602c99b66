package app.core.common.ui

import android.util.Patterns

/** An e-mail address as the forms take it. */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
