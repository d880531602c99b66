package es.mellania.widget.presentation

import app.common.result.ConfigInteractor
import es.mellania.widget.R
import es.mellania.widget.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

class BaseActivityViewModel : BaseViewModel() {

    /**
     * Sets the remote configuration defaults, then fetches the remote values over them.
     */
    fun loadRemoteConfig(configInteractor: ConfigInteractor) {
        scope.launch {
            configInteractor.configRepository.setConfigDefaults(R.xml.remote_config_defaults)
            configInteractor.configRepository.obtainRemoteValues()
        }
    }
}
