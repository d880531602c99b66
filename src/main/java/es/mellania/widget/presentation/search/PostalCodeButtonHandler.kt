/*
 * Sends the text currently in the postal code field to the view model's loadPostalCodeArea, with
 * the fill and secondary colors resolved from the fragment's context.
 */
package es.mellania.widget.presentation.search

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import es.mellania.widget.R

internal class PostalCodeButtonHandler(private val fragment: MapSearchFragment) : (View) -> Unit {
    override fun invoke(clicked: View) {
        // Skipped when the fragment has no context; requireView still throws if the view is gone.
        fragment.context?.let { context ->
            fragment.viewModel.loadPostalCodeArea(
                fragment.requireView().findViewById<TextView>(R.id.tv_codPostal_map).text.toString(),
                ContextCompat.getColor(context, R.color.fill_color_map),
                ContextCompat.getColor(context, R.color.color_secondary)
            )
        }
    }
}
