/*
 * Holds a shared callback that accepts a string and ignores it.
 */
package es.mellania.widget.presentation.shipment.dialogs

val AttachmentAliasDialogInput: (String) -> Unit = {
}
