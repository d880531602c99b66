package es.mellania.widget.presentation.belnero

import android.view.View
import c0.x.t.a.o.m.z0.a_2
import kotlin.jvm.internal.Lambda

class BelneroRefreshClickListener(val fragment: BelneroDetailFragment) : Lambda<Unit>(1),
    Function1<View, Unit> {

    override fun invoke(view: View) {
        // The view model is read on each click rather than captured when the listener is built.
        val viewModel = fragment.belneroViewModel
        // Launches the detail request in the view model's scope
        a_2.G0(viewModel.scope, null, null, `BelneroViewModel$getBelneRoDetail$1`(viewModel, null), 3, null)
    }

}
