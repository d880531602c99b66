package es.mellania.widget.presentation.update

import kotlinx.coroutines.flow.FlowCollector

/**
 * A false result is ignored; only true opens the dialog.
 */
internal class UpdateFlowCollector: FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) UpdateManager.navigator.showUpdateDialog()
    }
}
