/*
 * Callback that clears the view model's alias by setting an empty string.
 */
package es.mellania.widget.presentation.shipment.officeForm

class AliasDialogClear(private val fragment: OfficeFormBaseFragment) : () -> Unit {
  override fun invoke() {
    fragment.officeFormViewModel.setAlias("")
  }
}
