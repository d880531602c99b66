package app.belnero.usecase

import app.data.remote2.BelneRoInitDataSource
import es.mellania.widget.domain.model.belnero.InitInfoMessage

class BelneroInit(
    private val configurationRepository: BelneRoInitDataSource
) {
    /**
     * Carries the code and the callback that receives the InitInfoMessage.
     */
    class Request(val code: String, val info: BelneRoInitDataSource.Callback<InitInfoMessage>)
}
