/*
 * Holds the session's logged user and starts its decryption steps in viewModelScope. Each step
 * hands this view model to the top-level function of the same name, which reaches its use cases.
 */
package app.nav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.data.PersonalDataEncryptor
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.domain.login.GetPrivateKeyUseCase
import es.mellania.widget.presentation.requestPrivateKey
import es.mellania.widget.presentation.saveUserId
import kotlinx.coroutines.launch

/**
 * Holds the logged user of the session and publishes it with its personal data decrypted.
 */
class DecryptUserViewModel(
    val getPrivateKeyUseCase: GetPrivateKeyUseCase,
    personalDataEncryptor: PersonalDataEncryptor,
    val putInPersistenceUseCase: PutInPersistenceUseCase
) : ViewModel() {

    val decryptPersonalDataUseCase = personalDataEncryptor
    var userMaster: LoginSuccess? = null
    /**
     * Read-only view of userMaster, which is the writable field.
     */
    val loginSuccess: LoginSuccess?
        get() = userMaster
    val successLiveData = MutableLiveData<LoginSuccess>()

    fun saveUserId(userId: String) {
        // The qualified this is needed because inside launch a plain this is the coroutine scope;
        // the two-argument call resolves to the imported function, not to this method.
        viewModelScope.launch { saveUserId(this@DecryptUserViewModel, userId) }
    }

    fun requestPrivateKey(keyId: String) {
        viewModelScope.launch { requestPrivateKey(this@DecryptUserViewModel, keyId) }
    }
}
