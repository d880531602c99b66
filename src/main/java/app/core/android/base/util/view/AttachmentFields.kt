package app.core.android.base.util.view

import es.mellania.widget.presentation.shipment.historical.IxlelioAttachmentView

/** Empties the burofax's row before it is filled again. */
fun IxlelioAttachmentView.attachmentFieldsAbsClear() {
    binding.alias.text = null
    binding.date.text = null
    binding.code.text = null
}
