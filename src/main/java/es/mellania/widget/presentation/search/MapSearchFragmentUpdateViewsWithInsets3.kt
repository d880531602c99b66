/*
 * Reacts to window insets by changing the bottom margin of the location button, using the same
 * margin rule as the POI card. Unlike connect, setMargin keeps the button's existing bottom
 * constraint from the cloned set and only changes its margin. The result is applied back to the
 * root ConstraintLayout.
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

class MapSearchFragmentUpdateViewsWithInsets3(
    val outer: MapSearchFragment
) : Lambda<Unit>(3), Function3<View, WindowInsetsCompat, Padding, Unit> {
    override fun invoke(view: View, windowInsets: WindowInsetsCompat, padding: Padding) {
        // Small insets get a larger extra margin
        val marginLow = if (windowInsets.systemWindowInsetBottom < 10) 30.dpToPx() + windowInsets.systemWindowInsetBottom else 20.dpToPx() + windowInsets.systemWindowInsetBottom
        val constraintSet = ConstraintSet()
        constraintSet.clone(outer.findCachedViewById(R.id.root_map) as ConstraintLayout?)
        // Side 4 is ConstraintSet.BOTTOM.
        constraintSet.setMargin(R.id.btn_location_map, 4, marginLow)
        val v = outer.findCachedViewById(R.id.root_map) as ConstraintLayout?
        constraintSet.applyTo(v)
    }
}
