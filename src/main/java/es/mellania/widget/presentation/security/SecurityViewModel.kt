package es.mellania.widget.presentation.security

import androidx.lifecycle.ViewModel
import app.security.ui.ElementPositionComparator
import app.security.ui.SecurityElement

/** The security options of the profile, in their order; type 1 is the sign-in information. */
class SecurityViewModel : ViewModel() {
    val elements: List<SecurityElement> = listOf(SecurityElement(0, 1)).sortedWith(ElementPositionComparator())
}
