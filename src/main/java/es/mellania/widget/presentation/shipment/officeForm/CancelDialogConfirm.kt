/*
 * When invoked, passes a fixed key and the fragment's analytics to invokeWithListener, then tells
 * the view model to cancel the form.
 */
package es.mellania.widget.presentation.shipment.officeForm

import app.ui.helpers.invokeWithListener

class CancelDialogConfirm(private val fragment: OfficeFormBaseFragment) : () -> Unit {
  override fun invoke() {
    invokeWithListener("9518af696cdeda077dc76c3061113916", fragment.analytics)
    fragment.officeFormViewModel.cancelForm()
  }
}
