package es.mellania.widget.presentation.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import es.mellania.widget.R
import es.mellania.widget.presentation.termsandconditions.TermsAndConditionsManager
import es.mellania.widget.presentation.update.UpdateManager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Start destination: shows the logo and moves on to the walkthrough (first run) or home; terms still to accept open
 * over the screen it routed to.
 */
class SplashFragment : Fragment(R.layout.fragment_splash) {

    private val splashViewModel by viewModel<SplashViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            UpdateManager.checkForUpdatesAndContinue {
                // The terms are asked for once the splash has routed, so they open over its screen.
                splashViewModel.checkForUpdates(TermsAndConditionsManager::getTermsAndConditions)
            }
        }
    }
}
