/*
 * Click handler that toggles the map card's timetable section between hidden and shown, keeping
 * the fragment's dropDownOpen flag in step with the arrow icon. The constructor fixes which view
 * is toggled: the timetable view when isCityPaqPrivate is false, or the private note text when it
 * is true. With withoutDropDown set to true, a click changes neither the views nor the flag.
 */
package es.mellania.widget.presentation.search

import android.view.View
import android.widget.TextView
import app.shared.core.presentation.extensions.view.setGone
import app.shared.core.presentation.extensions.view.show
import es.mellania.widget.R

class MapSearchFragmentDropDownTimetableListener(
    private val fragment: MapSearchFragment,
    private val withoutDropDown: Boolean,
    private val isCityPaqPrivate: Boolean
) : Function1<View, Unit> {
    // Switches the arrow icon and the timetable (or the private CityPaq note), then flips the state.
    override fun invoke(it: View) {
        if (!withoutDropDown) {
            // Example: with dropDownOpen false, a click sets the ic_drop_up end drawable and hides
            // the target view, and the flag becomes true. The next click then restores
            // ic_drop_down and shows the view again.
            if (!fragment.dropDownOpen) {
                (fragment.findCachedViewById(
                    R.id.tv_aperturaTarjeta_map
                ) as TextView).run {
                    // Only the end compound drawable is given; the zeros leave no drawable at the
                    // start, top or bottom.
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_drop_up,
                        0
                    )
                }
                if (!isCityPaqPrivate) {
                    fragment.findCachedViewById(
                        R.id.timetable_map
                    ).run {
                        setGone()
                    }
                } else {
                    (fragment.findCachedViewById(
                        R.id.tv_citypaq_private
                    ) as TextView).run {
                        setGone()
                    }
                }
            } else {
                (fragment.findCachedViewById(
                    R.id.tv_aperturaTarjeta_map
                ) as TextView).run {
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_drop_down,
                        0
                    )
                }
                if (!isCityPaqPrivate) {
                    fragment.findCachedViewById(
                        R.id.timetable_map
                    ).run {
                        show()
                    }
                } else {
                    (fragment.findCachedViewById(
                        R.id.tv_citypaq_private
                    ) as TextView).run {
                        show()
                    }
                }
            }
            // The flag flips only after the views change, so the branch above always reads the
            // state from before this click.
            fragment.dropDownOpen = !fragment.dropDownOpen
        }
    }
}
