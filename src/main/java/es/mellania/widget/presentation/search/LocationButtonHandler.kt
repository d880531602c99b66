/*
 * Click listener that ignores the clicked view and calls the view model's onLocationPressed.
 */
package es.mellania.widget.presentation.search

import android.view.View

internal class LocationButtonHandler(private val fragment: MapSearchFragment) : (View) -> Unit {
    override fun invoke(clicked: View) {
        fragment.viewModel.onLocationPressed()
    }
}
