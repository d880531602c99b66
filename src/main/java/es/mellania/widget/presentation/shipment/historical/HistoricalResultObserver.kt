/*
 * Maps each state of a historical request onto the fragment's views. Loading shows the spinner.
 * Success shows either the list or the empty-state card. Failure shows either a snackbar or the
 * error view. After a success with a non-null list, or a failure that is not Pending, exactly one
 * of the three panels is visible.
 */
package es.mellania.widget.presentation.shipment.historical

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.history.ui.HistoryAdapter
import app.navigation.views.CorreosSnackbar
import app.result.Result
import app.ui.state.UiState
import es.mellania.widget.R
import es.mellania.widget.domain.model.HistoricalResponse

/**
 * Implements the function type, so it can be passed wherever a (Result<HistoricalResponse>) ->
 * Unit callback is expected.
 */
internal class HistoricalResultObserver(private val fragment: HistoricalFragment) :
    (Result<HistoricalResponse>) -> Unit {
    override fun invoke(result: Result<HistoricalResponse>) {
        when (result) {
            is Result.Loading -> fragment.showLoading()
            is Result.Success -> {
                fragment.hideLoading()
                // A null historical list hides the loading indicator and leaves all three panels
                // as they were.
                result.data.historical?.let { historical ->
                    if (historical.isEmpty()) {
                        fragment.binding.apply {
                            rvHistorical.isVisible = false
                            cvWithoutHistorical.root.isVisible = true
                            vHistoricalError.root.isVisible = false
                        }
                    } else {
                        fragment.binding.apply {
                            rvHistorical.isVisible = true
                            cvWithoutHistorical.root.isVisible = false
                            // Because of the as? cast, if the RecyclerView holds another adapter
                            // type, the list is made visible but submitList is never called.
                            vHistoricalError.root.isVisible = false
                            (rvHistorical.adapter as? HistoryAdapter)?.submitList(historical)
                        }
                    }
                }
            }
            is Result.Failure -> {
                fragment.hideLoading()
                // A Pending error only raises a snackbar and keeps the current panels, so items
                // already shown stay on screen.
                if (result.error == UiState.Pending.INSTANCE) {
                    CorreosSnackbar.make(fragment.binding.root, 3000).apply {
                        withText(context.getString(R.string.delete_error))
                        withCardColor(ContextCompat.getColor(context, R.color.color_error))
                        withImage(ContextCompat.getDrawable(context, R.drawable.ic_notif_wrong))
                        show()
                    }
                } else {
                    // Any other error replaces both the list and the empty card with the error
                    // view.
                    fragment.binding.apply {
                        rvHistorical.isVisible = false
                        cvWithoutHistorical.root.isVisible = false
                        vHistoricalError.root.isVisible = true
                    }
                }
            }
        }
    }
}
