/*
 * Callable that opens a LoaderDialog of the given type over the navigator's activity.
 */
package es.mellania.widget.presentation.navigation

import app.customs.loader.LoaderDialog
import m.a.a.b.navigation.AliasDialogNavigator

class ShowLoaderAction(
    private val navigator: AliasDialogNavigator,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // When the navigator has no activity, nothing is shown.
        navigator.activity?.apply {
            // Shown under a fixed tag.
            LoaderDialog.newInstance(type).show(this.supportFragmentManager, "app_loader_dialog")
        }
    }

}
