/*
 * On click, launches the view model's show-in-home work in a coroutine on the view model's scope,
 * so the click handler returns without waiting for it.
 */
package es.mellania.widget.presentation.belnero

import android.view.View
import app.ui.binding.BelneroDetailBinding
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class BelneroShowInHomeClickListener(val binding: BelneroDetailBinding, val fragment: BelneroDetailFragment) : Lambda<Unit>(1),
    Function1<View, Unit> {

    override fun invoke(view: View) {
        val viewModel = fragment.belneroViewModel
        viewModel.scope.launch { viewModel.showInHomeWork() }
    }

}
