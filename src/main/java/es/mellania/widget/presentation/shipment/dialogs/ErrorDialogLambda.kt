package es.mellania.widget.presentation.shipment.dialogs

/**
 * No-op () -> Unit callback used when showing the error dialog.
 */
object ErrorDialogLambda : () -> Unit {
  /**
   * Shared singleton instance; calling it any number of times changes nothing.
   */
  override operator fun invoke() {
  }
}
