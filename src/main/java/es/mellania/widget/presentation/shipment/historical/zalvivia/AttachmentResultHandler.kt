/*
 * Shows the outcome of an operation that yields a string on the detail fragment. Loading shows the
 * loader dialog. Success dismisses the dialog and writes the string as the alias into both
 * aliasView and the attachment view. Failure dismisses the dialog and shows the generic error.
 */
package es.mellania.widget.presentation.shipment.historical.zalvivia

import app.result.Result as Result2
import app.shared.core.presentation.extensions.view.show
import es.mellania.widget.domain.model.Attachment

internal class AttachmentResultHandler(private val fragment: ZalviViaDetailFragment) :
    (Result2<String>) -> Unit {
    override fun invoke(result: Result2<String>) {
        when (result) {
            is Result2.Loading -> fragment.showLoaderDialog()
            is Result2.Success -> result.data.also {
                fragment.dismissLoaderDialog()
                fragment.binding.apply {
                    aliasView.setAlias(result.data)
                    aliasAttachment.apply {
                        show()
                        setupAttachmentInfo(Attachment(alias = result.data))
                        // Here the alias is always editable, whatever editEnabled says. The edit
                        // button and ixlelio flags are left untouched.
                        isAliasEditable = true
                        dateVisible = true
                        emailVisible = false
                        aliasVisible = true
                        // updateUI runs only after all flags are set, so it picks up their final
                        // values for this result.
                        updateUI()
                    }

                }
            }

            is Result2.Failure -> {
                fragment.dismissLoaderDialog().also { fragment.showGenericError() }
            }
        }
    }

}
