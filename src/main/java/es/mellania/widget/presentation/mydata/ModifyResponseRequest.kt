package es.mellania.widget.presentation.mydata

import app.shared.core.data.result.Result
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.profile.ProfileModifyService

class ModifyResponseRequest (val model: MyDataViewModel, private val publicKey: String) {
    /**
     * Reads the model's user id and token at call time and pairs them with the given public key.
     */
    suspend operator fun invoke(): Result<Exception, LoginSuccess.SessionData.Profile> =
        model.modifyUseCase(ProfileModifyService(model.userId, model.authToken, publicKey))
}
