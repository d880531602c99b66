/*
 * Observer callback that turns each file-load Result into loader-dialog and error feedback.
 * Loading shows the loader, while success and failure both dismiss it.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.result.Result
import app.ui.state.UiState
import es.mellania.widget.R

class IxlelioDetailFragmentInitViewModel3(
    val ixlelioFragment: IxlelioDetailFragment,
) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        when (result) {
            is Result.Loading -> {
                ixlelioFragment.showLoaderDialog()
            }

            is Result.Success -> {
                ixlelioFragment.dismissLoaderDialog()
            }

            is Result.Failure -> {
                ixlelioFragment.dismissLoaderDialog()
                // A failure whose error equals UiState.Ready.INSTANCE opens the dedicated dialog.
                // Any other error shows the get_file_error text.
                if (result.error == UiState.Ready.INSTANCE) {
                    ixlelioFragment.showNotPEEDialog()
                } else {
                    // With no context, as when the fragment is detached, no message is shown.
                    ixlelioFragment.context?.getString(R.string.get_file_error)
                        ?.let { ixlelioFragment.showErrorMessage(it) }
                }
            }

            else -> Unit
        }
    }
}
