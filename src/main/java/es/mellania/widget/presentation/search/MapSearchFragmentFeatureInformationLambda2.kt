/*
 * Insets callback that sets the location button's bottom margin to 10 plus the bottom system
 * window inset on the root ConstraintLayout.
 */
package es.mellania.widget.presentation.search

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.appointment.date.Padding
import es.mellania.widget.R
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat

class MapSearchFragmentFeatureInformationLambda2(private val handler: MapSearchFragment.FeatureInformationHandler):
    Function3<View, WindowInsetsCompat, Padding, Unit> {
    public override operator fun invoke(view: View, windowInsets: WindowInsetsCompat, padding: Padding) {
        // Cloning copies the current constraints, so applyTo changes only this margin.
        ConstraintSet().run {
            clone(handler.fragment.findCachedViewById(R.id.root_map) as ConstraintLayout)
            // Side 4 is ConstraintSet.BOTTOM; a 48 px inset gives a 58 px margin.
            setMargin(R.id.btn_location_map, 4, 10 + windowInsets.systemWindowInsetBottom)
            applyTo(handler.fragment.findCachedViewById(R.id.root_map) as ConstraintLayout)
        }
    }
}
