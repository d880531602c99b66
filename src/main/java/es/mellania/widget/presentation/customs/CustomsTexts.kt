package es.mellania.widget.presentation.customs

import android.view.View
import androidx.core.view.isVisible
import java.util.Locale

/** Texts of the customs service as the screens show them. */

/** Without control characters or repeated spaces. */
fun String.sanitize(): String = replace(Regex("\\p{Cntrl}"), "").replace(Regex(" {2,}"), " ")

fun String.nullIfBlank(): String? = takeIf { it.isNotBlank() }

fun String?.nullToEmpty(): String = orEmpty()

/** Names and addresses in capitals, as the service keeps them, shown with a capital per word. */
fun String.formatForDisplay(): String =
    sanitize().lowercase(LOCALE).split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(LOCALE) } }

/** The country of an ISO code, in Spanish; any other text as it is. */
fun String?.toCountryName(): String =
    if (this != null && length == 2) Locale("", this).getDisplayCountry(LOCALE).ifEmpty { this } else orEmpty()

fun show(view: View, visible: Boolean) {
    view.isVisible = visible
}

private val LOCALE = Locale("es", "ES")
