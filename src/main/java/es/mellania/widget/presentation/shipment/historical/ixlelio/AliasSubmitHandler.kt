/*
 * Takes an alias string when called, writes it to the view model's aliases, then closes the alias
 * dialog.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.history.ui.breakdown.IxlelioReuseViewModel

internal class AliasSubmitHandler(
    private val viewModel: IxlelioReuseViewModel
) : (String) -> Unit {

    override fun invoke(alias: String) {
        viewModel.aliases.update(alias)
        viewModel.aliasDialog.dismiss()
    }
}
