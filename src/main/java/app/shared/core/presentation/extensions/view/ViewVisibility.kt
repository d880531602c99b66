/*
 * Visibility shorthands for views, plus a check for large screens.
 */
package app.shared.core.presentation.extensions.view

import android.app.Activity
import android.content.res.Configuration
import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/** Shown, or taking no room. */
fun View.show(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Hidden, keeping its room. */
fun View.hide() {
    visibility = View.INVISIBLE
}

/**
 * Same as show(false).
 */
fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Infix and binds tighter than >=, so the size bits are masked first. A large (3) or xlarge (4)
 * screen gives true; a normal one (2) gives false.
 */
fun Activity.isTablet(): Boolean =
    resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
