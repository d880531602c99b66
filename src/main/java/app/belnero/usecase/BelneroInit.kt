package app.belnero.usecase

import app.data.remote2.BelneRoInitDataSource
import es.mellania.widget.domain.model.belnero.InitInfoMessage

class BelneroInit(
    @JvmField val configurationRepository: BelneRoInitDataSource
) {
    /** Shown message ids of the device, then the start-up message not shown yet, to request.info. */
    fun getInitialMessage(request: Request) =
        configurationRepository.getBelneRoIds(request.code, InfoMessagesLoader(this, request))

    /**
     * Carries the code and the callback that receives the InitInfoMessage.
     */
    class Request(val code: String, @JvmField val info: BelneRoInitDataSource.Callback<InitInfoMessage>)
}
