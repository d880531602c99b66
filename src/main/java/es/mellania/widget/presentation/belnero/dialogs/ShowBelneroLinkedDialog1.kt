/*
 * A no-argument function object whose invoke does nothing.
 */
package es.mellania.widget.presentation.belnero.dialogs

object ShowBelneroLinkedDialog1 : () -> Unit {
    override fun invoke() {}
}
