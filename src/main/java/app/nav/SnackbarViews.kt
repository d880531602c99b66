package app.nav

import android.content.res.Resources
import android.view.View

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The snackbar's own layout draws nothing around the content view.
 */
fun View.setupSnackbarView() {
    setPadding(0, 0, 0, 0)
}
