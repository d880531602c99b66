package app.core.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.Toolbar

/** Shows the host's bottom bar under a screen of the main tabs. */
fun Fragment.setupNavigation() {
    activity?.findViewById<View>(R.id.customNavBar_main)?.visibility = View.VISIBLE
}

/** Gives the screen's toolbar its back arrow. */
fun Fragment.setupToolbar() {
    toolbarOf(view)?.setNavigationIcon(R.drawable.ic_back)
}

private fun toolbarOf(view: View?): Toolbar? = when (view) {
    is Toolbar -> view
    is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { toolbarOf(view.getChildAt(it)) }.firstOrNull()
    else -> null
}
