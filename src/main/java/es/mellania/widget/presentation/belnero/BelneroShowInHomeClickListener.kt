package es.mellania.widget.presentation.belnero

import android.view.View
import app.ui.binding.BelneroDetailBinding
import c0.x.t.a.o.m.z0.a_2
import kotlin.jvm.internal.Lambda

class BelneroShowInHomeClickListener(val binding: BelneroDetailBinding, val fragment: BelneroDetailFragment) : Lambda<Unit>(1),
    Function1<View, Unit> {

    override fun invoke(view: View) {
        // Unlike unfollow, no dialog is shown; the showInHome job starts directly from the click.
        val viewModel = fragment.belneroViewModel
        a_2.G0(viewModel.scope, null, null, `BelneroViewModel$showInHome$1`(viewModel, null), 3, null)
    }

}
