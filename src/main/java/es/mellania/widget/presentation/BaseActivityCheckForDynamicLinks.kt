/*
 * Routes an incoming intent to the shipment locator, first from its shipment code extra, otherwise
 * from the shipment id that the token data source returns after storing the intent.
 */
package es.mellania.widget.presentation

import android.content.Intent
import app.common.result.Result2 as Result

suspend fun BaseActivity.checkForDynamicLinks(intent: Intent) {
    // a tapped push's shipment (NotificationPoster's extra) opens its locator
    intent.getStringExtra("SHIPMENT_CODE")?.let { return navigationCoordinator.goToShipmentLocator(it) }
    // A result other than Success leaves navigation untouched.
    when (val shipmentId = tokenDataSource.storeToken(intent)) {
        is Result.Success -> navigationCoordinator.goToShipmentLocator(shipmentId.value)
        else -> Unit
    }
}
