/*
 * Stores the edited profile on the view model, then asks for the private key for its keyId in a
 * new coroutine, so invoke returns without waiting.
 */
package es.mellania.widget.presentation.mydata

import androidx.lifecycle.viewModelScope
import es.mellania.widget.domain.LoginSuccess
import kotlinx.coroutines.launch

class ModifySuccessHandler (private val model: MyDataViewModel): (LoginSuccess.SessionData.Profile) -> Unit  {

    override fun invoke(profi: LoginSuccess.SessionData.Profile) {
        model.profile = profi
        model.viewModelScope.launch {
            model.requestPrivateKey(profi.keyId)
        }
    }
}
