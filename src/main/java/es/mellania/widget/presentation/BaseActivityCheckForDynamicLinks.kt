package es.mellania.widget.presentation

import android.content.Intent
import app.common.result.Result2 as Result

/**
 * Only a Success result navigates; other outcomes are ignored silently.
 */
suspend fun BaseActivity.checkForDynamicLinks(intent: Intent) {
    when (val shipmentId = tokenDataSource.storeToken(intent)) {
        is Result.Success -> navigationCoordinator.goToShipmentLocator(shipmentId.value)
        else -> Unit
    }
}
