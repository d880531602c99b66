/*
 * Singleton callback that receives the entered string and ignores it.
 */
package es.mellania.widget.presentation.shipment.officeForm

object InputDialogSubmit : (String) -> Unit {
  override fun invoke(input: String) {
  }
}
