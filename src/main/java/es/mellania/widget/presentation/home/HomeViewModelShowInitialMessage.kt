package es.mellania.widget.presentation.home

import app.belnero.usecase.BelneroInit
import app.home.message.InitMessageListener

/** The device's start-up message not shown yet opens in a dialog; without a device id the home goes on. */
fun HomeViewModel.showInitialMessage() {
    val deviceId = deviceId ?: return continueAfterInitialMessage()
    initialMessageShown.value = true
    belneroInit.getInitialMessage(BelneroInit.Request(deviceId, InitMessageListener(this)))
}
