package app.ui.common.base.view.visibility

import android.view.View

/** Visible when show holds, gone otherwise. */
fun View.show(show: Boolean = true) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** Gone when hide holds, visible otherwise. */
fun View.hide(hide: Boolean = true) = show(!hide)

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
