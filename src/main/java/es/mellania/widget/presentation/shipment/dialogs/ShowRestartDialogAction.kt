/*
 * Holds a shared no-argument callback whose body does nothing when invoked.
 */
package es.mellania.widget.presentation.shipment.dialogs

val ShowRestartDialogAction: () -> Unit = {}
