/*
 * Opens the edit-alias dialog filled with the current belnero alias, and hands it the view model's
 * edit-alias action to run.
 */
package es.mellania.widget.presentation.belnero

import android.view.View
import kotlin.jvm.internal.Lambda

class BelneroEditAliasClickListener(val fragment: BelneroDetailFragment) : Lambda<Unit>(1),
    Function1<View, Unit> {

    override fun invoke(view: View) {
        val viewModel = fragment.belneroViewModel
        viewModel.dialogCoordinator.showEditAliasDialog(viewModel.belnero.alias, viewModel.editAliasAction())
    }

}
