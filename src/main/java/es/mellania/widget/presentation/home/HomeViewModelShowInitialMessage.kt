package es.mellania.widget.presentation.home

import app.belnero.usecase.BelneroInit
import app.data.remote2.BelneRoInitDataSource
import app.home.message.InitMessageListener
import es.mellania.widget.domain.model.belnero.InitInfoMessage

/** The device's start-up message not shown yet opens in a dialog; without a device id the home goes on. */
@Suppress("UNCHECKED_CAST")
fun HomeViewModel.showInitialMessage() {
    val deviceId = deviceId ?: return continueAfterInitialMessage()
    initialMessageShown.value = true
    belneroInit.getInitialMessage(BelneroInit.Request(deviceId, InitMessageListener(this) as BelneRoInitDataSource.Callback<InitInfoMessage>))
}
