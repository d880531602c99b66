package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.result.Result as Result2
import app.core.android.base.util.view.attachmentFieldsAbsClear
import es.mellania.widget.domain.model.Attachment

/**
 * Observer for an alias change. On success it writes the returned alias into both alias views. On
 * failure it dismisses the loader and says the change failed.
 */
class IxlelioDetailFragmentInitViewModel5(
    private val fragment: IxlelioDetailFragment,
) : Function1<Result2<String>, Unit> {
    override fun invoke(result: Result2<String>) {
        when (result) {
            is Result2.Loading -> {
                fragment.showLoaderDialog()
            }

            is Result2.Success -> {
                val response = result.data
                fragment.dismissLoaderDialog()
                fragment.binding.aliasView.setAlias(alias = response)
                with(fragment.binding.attachment) {
                    val alias = response
                    attachmentFieldsAbsClear()
                    setupAttachmentInfo(attachment = Attachment(alias = alias))
                    // Editing is enabled here regardless of viewModel.isEditable, unlike the
                    // initial detail binding.
                    setEditAliasEnabled(isEnabled = true)
                    setAttachmentVisible(true)
                    setSelectable(false)
                    setInfoVisible(true)
                    reset()
                }
            }

            is Result2.Failure -> fragment.dismissLoaderDialog().also { fragment.showError() }
        }
    }
}
