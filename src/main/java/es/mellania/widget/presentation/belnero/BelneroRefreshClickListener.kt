package es.mellania.widget.presentation.belnero

import android.view.View
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class BelneroRefreshClickListener(val fragment: BelneroDetailFragment) : Lambda<Unit>(1),
    Function1<View, Unit> {

    override fun invoke(view: View) {
        // The view model is read on each click rather than captured when the listener is built.
        val viewModel = fragment.belneroViewModel
        // Launches the detail request in the view model's scope
        viewModel.scope.launch { viewModel.loadBelneRoDetail() }
    }

}
