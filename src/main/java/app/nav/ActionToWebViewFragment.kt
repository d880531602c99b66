package app.nav

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import es.mellania.widget.R

/** Abre la web [url] dentro de la app. */
data class ActionToWebViewFragment(val url: String) : NavDirections {
    override fun getActionId() = R.id.action_to_webViewFragment
    override fun getArguments(): Bundle = bundleOf("url" to url)
}
