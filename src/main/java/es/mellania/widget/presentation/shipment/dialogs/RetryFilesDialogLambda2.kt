package es.mellania.widget.presentation.shipment.dialogs

/**
 * No-op () -> Unit callback used when showing the retry files dialog.
 */
object RetryFilesDialogLambda2 : () -> Unit {
  /**
   * Shared singleton instance; calling it any number of times changes nothing.
   */
  override operator fun invoke() {
  }
}
