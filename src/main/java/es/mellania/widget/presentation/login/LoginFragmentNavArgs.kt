/*
 * Supplies a fragment's argument bundle on demand, throwing IllegalStateException when it has
 * none.
 */
package es.mellania.widget.presentation.login

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Arguments are read at each call, so calling before they are set throws.
 */
class LoginFragmentNavArgs(private val fragment: Fragment) : Function0<Bundle> { override fun invoke(): Bundle { return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments") } }
