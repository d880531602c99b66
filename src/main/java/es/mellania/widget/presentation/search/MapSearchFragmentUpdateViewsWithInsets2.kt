/*
 * Reacts to window insets by tying the POI card's bottom to the parent's bottom, with a margin
 * that clears the system bottom inset. The root ConstraintLayout's constraints are cloned, changed
 * and applied back to the same layout.
 */
package es.mellania.widget.presentation.search

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat
import app.nav.dpToPx
import app.appointment.date.Padding
import es.mellania.widget.R
import kotlin.jvm.internal.Lambda

class MapSearchFragmentUpdateViewsWithInsets2(
    val outer: MapSearchFragment
) : Lambda<Unit>(3), Function3<View, WindowInsetsCompat, Padding, Unit> {
    override fun invoke(view: View, windowInsets: WindowInsetsCompat, padding: Padding) {
        // Small insets get a larger extra margin
        val marginLow = if (windowInsets.systemWindowInsetBottom < 10) 30.dpToPx() + windowInsets.systemWindowInsetBottom else 20.dpToPx() + windowInsets.systemWindowInsetBottom
        val constraintSet = ConstraintSet()
        constraintSet.clone(outer.findCachedViewById(R.id.root_map) as ConstraintLayout?)
        // Side 4 is ConstraintSet.BOTTOM and target 0 is the parent, so the card's bottom is
        // anchored to the parent's bottom.
        constraintSet.connect(R.id.cv_poi_map, 4, 0, 4, marginLow)
        val v = outer.findCachedViewById(R.id.root_map) as ConstraintLayout?
        constraintSet.applyTo(v)
    }
}
