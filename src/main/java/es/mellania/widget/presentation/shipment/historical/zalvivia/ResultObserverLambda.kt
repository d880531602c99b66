/*
 * Observes a Boolean Result and drives the fragment's loader dialog and error display from its
 * state.
 */
package es.mellania.widget.presentation.shipment.historical.zalvivia

import app.result.Result
import app.ui.state.UiState
import es.mellania.widget.R

class ResultObserverLambda(private val owner: ZalviViaDetailFragment) : Function1<Result<Boolean>, Unit> {
    override fun invoke(result: Result<Boolean>) {
        when (result) {
            is Result.Loading -> owner.showLoaderDialog()
            is Result.Success -> owner.dismissLoaderDialog()
            is Result.Failure -> {
                owner.dismissLoaderDialog()
                when (result.error) {
                    // A failure carrying UiState.Ready.INSTANCE gets its own dialog. Any other
                    // error shows a generic message, which is skipped when the fragment has no
                    // context.
                    UiState.Ready.INSTANCE -> owner.showNotPEEDialog()
                    else -> owner.context?.getString(R.string.get_file_error)?.let { owner.showError(it) }
                }
            }
        }
    }
}
