package es.mellania.widget.presentation.splash

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.common.result.Result2
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.ServiceCoordinator
import es.mellania.widget.R
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject

class SplashViewModel: BaseViewModel(), KoinComponent {

	private val appCoordinator by inject<AppNavigationCoordinator>()
	private val splashCoordinator by inject<ServiceCoordinator>()
	private val getFromPersistenceUseCase by inject<GetFromPersistenceUseCase>()
	private val putInPersistenceUseCase by inject<PutInPersistenceUseCase>()

	/** Routes to the walkthrough or home off a read on the IO pool; routed runs once the route is taken. */
	@Suppress("RestrictedApi")
	fun checkForUpdates(routed: () -> Unit) {
		scope.launch(Dispatchers.Main) {
			// An empty stored value means the walkthrough has not been shown yet; it is marked as shown right away
			val isFirstTime = withContext(Dispatchers.IO) {
				// A failed read counts as not the first time, so the user goes straight to home
				// instead of the walkthrough.
				when (val response = getFromPersistenceUseCase.execute("walkthrough")) {
					is Result2.Failure -> false
					is Result2.Success -> response.value.isEmpty().also {
						if (it) {
							// This write is launched without being awaited, so the navigation
							// below goes ahead whether or not it has finished.
							viewModelScope.launch(Dispatchers.IO) {
								putInPersistenceUseCase.execute(Pair("walkthrough", "true"))
							}
						}
					}
				}
			}
			// If the navigator has no current fragment, the safe calls skip navigation entirely.
			if (isFirstTime) {
				appCoordinator.appNavigator.currentFragment()?.findNavController()?.navigate(R.id.action_splashFragment_to_walkthroughFragment, null)
			} else {
				splashCoordinator.navigator.currentFragment()?.findNavController()?.navigate(R.id.action_splashFragment_to_homeFragment, null, null)
			}
			routed()
		}
	}
}
