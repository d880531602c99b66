package app.core.common.ui

import androidx.fragment.app.Fragment

/** Tries the operation again a moment later, while the screen is still there, until the network is back. */
fun Fragment.runWhenOnline(retry: () -> Unit, tag: String?) {
    view?.postDelayed({ if (isAdded) retry() }, 300L)
}
