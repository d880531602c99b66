package es.mellania.widget.presentation.search

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.appointment.date.Padding
import es.mellania.widget.R
import v.h.c.c
import v.j.j.u_2

class MapSearchFragmentFeatureInformationLambda2(private val handler: MapSearchFragment.FeatureInformationHandler):
    Function3<View, u_2, Padding, Unit> {
    public override operator fun invoke(view: View, windowInsets: u_2, padding: Padding) {
        // A new c is built on every call, so no state carries over between calls.
        c().run {
            f(handler.fragment.findCachedViewById(R.id.root_map) as ConstraintLayout)
            n(R.id.btn_location_map, 4, 10)
            b(handler.fragment.findCachedViewById(R.id.root_map) as ConstraintLayout)
        }
    }
}
