package es.mellania.widget.presentation.commons.extensions

import androidx.fragment.app.Fragment
import es.mellania.widget.presentation.doOnApplyWindowInsets

/** Keeps the screen's content clear of a navigation bar on its left (landscape). */
fun Fragment.heightLeftNavigationBar() {
    val view = requireView()
    view.doOnApplyWindowInsets(LeftNavigationBarHeight(view))
}
