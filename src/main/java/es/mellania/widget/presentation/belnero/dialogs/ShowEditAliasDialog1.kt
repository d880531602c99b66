/*
 * A one-String function object whose invoke ignores its argument entirely.
 */
package es.mellania.widget.presentation.belnero.dialogs

object ShowEditAliasDialog1 : (String) -> Unit {
    override fun invoke(it: String) {}

}
