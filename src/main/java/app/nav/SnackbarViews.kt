package app.nav

import android.content.res.Resources
import android.view.View

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/** The bar's own frame is cleared so only the card of the content shows. */
fun View.setupSnackbarView() = setPadding(0, 0, 0, 0)
