/*
 * Reloads the postal-code area on the map from the postal code currently shown in the map's text
 * view, passing fill and secondary colours resolved from resources. Nothing happens when the
 * fragment has no context, because the colours cannot be resolved then.
 */
package es.mellania.widget.presentation.search

import android.widget.TextView
import androidx.core.content.ContextCompat
import es.mellania.widget.R
import kotlin.jvm.internal.Lambda

class MapSearchFragmentUpdateMapFromEvent1(
    val outer: MapSearchFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val context = outer.context
        if (context != null) {
            outer.viewModel.loadPostalCodeArea((outer.findCachedViewById(R.id.tv_codPostal_map) as TextView).text.toString(), ContextCompat.getColor(context, R.color.fill_color_map), ContextCompat.getColor(context, R.color.color_secondary))
        }
    }
}
