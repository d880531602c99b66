/*
 * Shows the update dialog on the main thread for a true value and ignores false, using
 * UpdateManager's navigator.
 */
package es.mellania.widget.presentation.update

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class UpdateFlowCollector: FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) withContext(Dispatchers.Main) { UpdateManager.navigator.showUpdateDialog() }
    }
}
