/*
 * Loads the closer-card list through a use case while a loader is shown, then picks the next
 * screen. A failed load goes to the advertisement screen, an empty list goes to the add or
 * advertisement screen, and any other result is stored in the scoped card list before the card
 * screen opens.
 */
package es.mellania.widget.presentation.branolor

import androidx.navigation.fragment.findNavController
import app.branolor.usecase.BranoLorStatusUseCase
import app.navigation.coordinator.DialogCoordinator
import branolor.BranoLorDirections
import es.mellania.widget.R
import es.mellania.widget.domain.model.branoLor.CloserCardsList
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.navigation.base.BaseNavigator
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named

class BranoLorViewModel(
    private val branoLorCoordinator: BranoLorCoordinator,
    private val getCloserCardsList: BranoLorStatusUseCase,
    private val appDialogCoordinator: DialogCoordinator,
    private val destination: String
) : BaseViewModel(), KoinComponent {

    var data: CloserCardsList? = null

    init {
        // The card list is shared through the closer-card Koin scope
        val id = "BranoLorScopeID"
        val classRef = named<BranoLorDirections>()
        // getOrCreateScope reuses an existing scope with this id instead of always creating a new
        // one.
        data = getKoin().getOrCreateScope(id, classRef)
            .get(CloserCardsList::class)
    }

    /**
     * Hides the loader opened at the start of a load when the scope ends, so it is not left on
     * screen.
     */
    override fun cancelScope() {
        super.cancelScope()
        appDialogCoordinator.hideLoader()
    }

    fun getCloserCardsListAndNavigate(fromAddCard: Boolean) {
        appDialogCoordinator.showLoader(0)
        scope.launch {
            // The failure branch comes first, and it ignores fromAddCard. Both branches switch to
            // the main thread because navigation works on fragments.
            getCloserCardsList.execute().fold({
                logError("recuperar tarjeta", "tarjeta")
                withContext(Dispatchers.Main) { navigateToAdvertisement() }
            }, { closerCards ->
                withContext(Dispatchers.Main) {
                    // A null result is not treated as empty: null == true is false, so it reaches
                    // the else branch, which stores null and opens the card screen.
                    if (closerCards?.isEmpty() == true) {
                        if (fromAddCard) {
                            branoLorCoordinator.navigateToAdd(true)
                        } else {
                            navigateToAdvertisement()
                        }
                    } else {
                        data?.setCloserCards(closerCards)

                        val baseNavigator = branoLorCoordinator.navigator
                        // This is null when no fragment is active or the destination has no
                        // parent, and then no navigation options are built.
                        val baseNavigatorDestinationId =
                            baseNavigator.activeFragment?.findNavController()?.currentDestination?.parent?.id
                        // The value returned by clearBackStackTo is passed as the navigation
                        // options of navigate.
                        val destinationArguments = baseNavigatorDestinationId?.let { the ->
                            baseNavigator.clearBackStackTo(
                                true,
                                the,
                                false,
                                BaseNavigator.NavigationType.NORMAL
                            )
                        }
                        baseNavigator.activeFragment?.findNavController()?.navigate(
                            R.id.action_branoLorFragment_to_branoLorShowCardFragment,
                            null,
                            destinationArguments
                        )
                    }
                }
            })
        }
    }

    /**
     * Builds the options the same way as the success path but targets the advertisement screen.
     */
    private fun navigateToAdvertisement() {
        val baseNavigator = branoLorCoordinator.navigator
        val baseNavigatorDestinationId =
            baseNavigator.activeFragment?.findNavController()?.currentDestination?.parent?.id
        val destinationArguments = baseNavigatorDestinationId?.let { the ->
            baseNavigator.clearBackStackTo(
                true,
                the,
                false,
                BaseNavigator.NavigationType.NORMAL
            )
        }
        baseNavigator.activeFragment?.findNavController()?.navigate(
            R.id.action_to_branoLorAdvertisementFragment,
            null,
            destinationArguments
        )
    }

}
