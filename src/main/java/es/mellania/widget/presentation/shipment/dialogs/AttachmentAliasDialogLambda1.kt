package es.mellania.widget.presentation.shipment.dialogs

/**
 * No-op (String) -> Unit callback used when showing the attachment alias dialog.
 */
object AttachmentAliasDialogLambda1 : (String) -> Unit {
  /**
   * The passed string is ignored, so any value, empty included, is accepted.
   */
  override operator fun invoke(it: String) {
  }
}
