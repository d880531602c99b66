/*
 * Shows a login-info screen whose switch controls whether the user's name is stored for a welcome
 * message. handleState mirrors a ParcelableFlag state into the switch, and loadData asks the view
 * model to check the user state. onResume reports a screen view to the tracker, with the session's
 * user id and login flag.
 */
package es.mellania.widget.presentation.security

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import app.analytics.PreferenceEntry
import es.mellania.widget.presentation.BaseFragment
import app.security.ui.LoginInfoViewModel
import app.security.ui.ParcelableState
import app.appointment.date.SafeClickListener
import kotlinx.android.synthetic.main.frag_info_login.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginInfoFragment : BaseFragment<ParcelableState>() {

    override val viewModel: LoginInfoViewModel by viewModel()
    override fun setupToolbar() {
        toolbar_login_info.setup()
    }

    override fun initListeners() {
        toolbar_login_info.setOnSafeClickListener(SafeClickListener {
            findNavController().navigateUp()
        })
        swLoginInfo.setOnCheckedChangeListener { _, checked ->
            with(viewModel) {
                // Turning the switch on stores the profile name encrypted, or an empty string if
                // the name is missing; with no profile, nothing is stored and no flag state is
                // emitted.
                if (checked) {
                    profile?.let {
                        storageRepository.putEncrypted("nameWelcome", it.userData?.name ?: "")
                        state.value = ParcelableState.ParcelableFlag(true)
                    }
                } else {
                    // Turning it off clears the value through the plain save call, not the
                    // encrypted one.
                    storageRepository.saveValue("nameWelcome", null)
                }
            }
        }
    }

    override val screenName: String? = SCREEN_NAME

    override fun initObservers() {

    }

    override fun loadData() {
        viewModel.checkUserState()
    }

    override fun handleState(parcelableState: ParcelableState) {
        when (parcelableState) {
            is ParcelableState.ParcelableFlag -> {
                // Setting isChecked runs the change listener when the value changes, so a true
                // flag stores the name again and re-emits the same flag.
                swLoginInfo.isChecked = parcelableState.enabled
            }
            is ParcelableState.DoneState -> { }
        }
    }

    override fun layoutId(): Int {
        return R.layout.frag_info_login
    }

    override fun onResume() {
        super.onResume()
        viewModel.let {
            val userId = it.sessionRepository.getLoginSuccess()?.sessionData?.userId
            val isLogged = it.sessionRepository.getLoginSuccess()?.sessionData?.isLoggedIn
            val entry = PreferenceEntry("perfil informacion inicio de sesion", userId, isLogged, null, null, 0)
            it.tracker.trackState(entry)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private companion object {
        const val SCREEN_NAME = "LoginInfo"
    }
}
