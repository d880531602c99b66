/*
 * Writes the alias fixed at construction, which may be null, to the view model's aliases, then
 * closes the alias dialog.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.history.ui.breakdown.IxlelioReuseViewModel

internal class AliasSubmitAction(
    private val viewModel: IxlelioReuseViewModel,
    private val alias: String?
) : () -> Unit {

    override fun invoke() {
        viewModel.aliases.update(alias)
        viewModel.aliasDialog.dismiss()
    }
}
