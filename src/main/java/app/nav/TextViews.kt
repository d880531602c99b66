package app.nav

import android.view.View
import es.mellania.widget.presentation.setSafeClickListener
import java.util.Locale

/** "28 mar 2024" → "28 Mar 2024": each word starts in capitals. */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }

/** A shipment code as it is read: in groups of four characters. */
val String.formattedCode: String get() = chunked(4).joinToString(" ")

fun View.onClick(action: (View) -> Unit) = setSafeClickListener(action)
