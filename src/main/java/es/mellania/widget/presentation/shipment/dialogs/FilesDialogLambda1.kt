package es.mellania.widget.presentation.shipment.dialogs

/**
 * No-op () -> Unit callback used when showing the files dialog.
 */
object FilesDialogLambda1 : () -> Unit {
  /**
   * Shared singleton instance; calling it any number of times changes nothing.
   */
  override operator fun invoke() {
  }
}
