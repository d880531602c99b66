package es.mellania.widget.presentation.mydata

import app.common.result.Result2 as Result
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.profile.ProfileModifyService

class ModifyResponseRequest (val model: MyDataViewModel, private val publicKey: String) {
    /**
     * Reads the model's token and edit at call time and pairs them with the given public key.
     */
    suspend operator fun invoke(): Result<Exception, LoginSuccess.SessionData.Profile> =
        model.modifyUseCase.execute(ProfileModifyService(model.authToken, model.modifyRequest!!, publicKey))
}
