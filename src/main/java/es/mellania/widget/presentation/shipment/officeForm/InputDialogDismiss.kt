/*
 * Singleton no-argument callback whose invocation does nothing and touches no state.
 */
package es.mellania.widget.presentation.shipment.officeForm

object InputDialogDismiss : () -> Unit {
  override fun invoke() {
  }
}
