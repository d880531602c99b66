/*
 * Hides the initial message first, then launches a coroutine on the view model's scope to run the
 * show action for the response's id. The hide call therefore happens before that coroutine is even
 * started.
 */
package es.mellania.widget.presentation.home

import app.home.message.InitMessageListener
import es.mellania.widget.domain.model.belnero.InitInfoMessage
import kotlinx.coroutines.launch

class ShowInitialMessageOnSuccess(
    private val listener: InitMessageListener,
    private val response: InitInfoMessage
) : () -> Unit {

    override fun invoke() {
        listener.viewModel.hideInitialMessage()
        listener.viewModel.coroutineScope.launch {
            listener.viewModel.actionShowInitialMessage(response.id)
        }
    }
}
