/*
 * This result callback shows the link dialog only when the received Boolean is false.
 */
package es.mellania.widget.presentation.belnero

import kotlin.jvm.internal.Lambda

class FirstTimeDialogOnResult(val viewModel: BelneroListViewModel) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (!it) {
            this.viewModel.showLinkDialog()
        }
    }
}
