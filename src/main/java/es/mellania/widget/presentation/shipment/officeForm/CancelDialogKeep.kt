/*
 * When invoked, only passes a fixed key and the fragment's analytics to invokeWithListener,
 * leaving the form unchanged.
 */
package es.mellania.widget.presentation.shipment.officeForm

import app.ui.helpers.invokeWithListener

class CancelDialogKeep(private val fragment: OfficeFormBaseFragment) : () -> Unit {
  override fun invoke() {
    invokeWithListener("650b937fe72e879a5d3d059b291d3c40", fragment.analytics)
  }
}
