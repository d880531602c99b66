/*
 * Callback that passes the submitted alias text unchanged to the view model's setAlias.
 */
package es.mellania.widget.presentation.shipment.officeForm

class AliasDialogSubmit(private val fragment: OfficeFormBaseFragment) : (String) -> Unit {
  override fun invoke(alias: String) {
    fragment.officeFormViewModel.setAlias(alias)
  }
}
