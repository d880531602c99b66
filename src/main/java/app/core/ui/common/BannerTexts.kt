package app.core.ui.common

import android.view.View
import java.util.Locale

fun View.setOnClick(action: () -> Unit) = setOnClickListener { action() }

/** Groups the code in blocks of four characters. */
fun String.formatPaqbookCode(): String = uppercase(Locale.getDefault()).chunked(4).joinToString(" ")

fun String.getCapitalizedText(): String = replaceFirstChar { it.titlecase(Locale.getDefault()) }
