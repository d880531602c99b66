/*
 * This error callback shows the link dialog on the view model, whatever the exception.
 */
package es.mellania.widget.presentation.belnero

import kotlin.jvm.internal.Lambda

class FirstTimeDialogOnError(val viewModel: BelneroListViewModel) : Lambda<Unit>(1), (Exception) -> Unit {
    override fun invoke(it: Exception) {
        this.viewModel.showLinkDialog()
    }
}
