/*
 * A no-argument function object whose invoke does nothing at all.
 */
package es.mellania.widget.presentation.belnero.dialogs

object ShowEditAliasDialog2 : () -> Unit {
    override fun invoke() {}
}
