/*
 * Reacts to window insets by moving the search button's top constraint so it sits below the system
 * top inset plus a small margin. The root ConstraintLayout's current constraints are cloned,
 * edited and applied back to the same layout.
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

class MapSearchFragmentUpdateViewsWithInsets1(
    val outer: MapSearchFragment
) : Lambda<Unit>(3), Function3<View, WindowInsetsCompat, Padding, Unit> {
    override fun invoke(view: View, windowInsets: WindowInsetsCompat, padding: Padding) {
        // Re-anchor the search button's top below the inset
        val constraintSet = ConstraintSet()
        constraintSet.clone(outer.findCachedViewById(R.id.root_map) as ConstraintLayout?)
        // The old top connection is cleared first so the new one replaces it; side 3 is
        // ConstraintSet.TOP and target 0 is ConstraintSet.PARENT_ID.
        constraintSet.clear(R.id.btn_busqueda_map, 3)
        val marginLow = 5.dpToPx()
        // Example: a 24 px top inset gives a margin of 5.dpToPx() plus 24.
        constraintSet.connect(R.id.btn_busqueda_map, 3, 0, 3, marginLow + windowInsets.systemWindowInsetTop)
        val v = outer.findCachedViewById(R.id.root_map) as ConstraintLayout?
        constraintSet.applyTo(v)
    }
}
