/*
 * Wraps a payment summary fragment as a Boolean function, so any caller holding a (Boolean) ->
 * Unit can drive its error display.
 */
package es.mellania.widget.presentation.customs.payment

//***************************************************** Custom Handlers **********************************************************************************************
class ShowErrorHandler(private var fragment : CustomsPaymentSummaryFragment) : (Boolean) -> Unit {
  /**
   * The flag is passed on unchanged, so false is forwarded just as true is.
   */
  override fun invoke(error : Boolean) {
    fragment.showError(error)
  }
}
