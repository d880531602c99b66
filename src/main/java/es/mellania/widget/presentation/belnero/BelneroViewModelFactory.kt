/*
 * Creates the two Belnero view models for a ViewModelProvider, with their collaborators injected
 * from Koin. create picks a branch by type compatibility, passes each constructor its own subset
 * of the injected fields and casts the result to the requested type. Each lazy field keeps the
 * object it resolves, so every view model made by one factory instance shares those objects.
 */
package es.mellania.widget.presentation.belnero

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics.EventDispatcher
import app.common.result.ConfigInteractor
import app.common.result.StorageRepository
import app.masterdata.data.SessionStore
import app.navigation.coordinator.AppNavigationCoordinator2
import app.belnero.detail.BelneroViewModel
import app.belnero.usecase2.CheckBelneRoAssociated
import app.belnero.usecase2.GetBelneRoByCode
import app.belnero.usecase2.GetBelneRoByPhone
import app.belnero.usecase2.GetBelneRoDetail
import app.belnero.usecase2.GetBelneRoItems
import app.belnero.usecase2.GetPaqBooks
import es.mellania.widget.domain.usecases.belnero.UpdateBelneRoAlias
import org.koin.core.KoinComponent
import org.koin.core.inject
import belnero.dialog.BelneroDialogCoordinator

/**
 * KoinComponent is what gives this class the inject() delegate used by the fields below.
 */
class BelneroViewModelFactory : ViewModelProvider.Factory,
    KoinComponent {

    /**
     * Each inject() resolves from Koin on first access, not when the factory is built. So this and
     * the alias dependencies are looked up only when a BelneroViewModel is created, and a missing
     * binding fails inside create().
     */
    private val belneRoProvider: AppNavigationCoordinator2 by inject()
    /**
     * This and belneRoTracker are the only fields passed to both view models.
     */
    private val belneRoSession: BelneroDialogCoordinator by inject()
    private val belneRoLister: StorageRepository by inject()
    private val belneRoAccount: SessionStore by inject()
    /**
     * Fields from here through belneRoMapper feed only BelneroListViewModel, so making only a
     * detail model never resolves them.
     */
    private val belneRoFilter: CheckBelneRoAssociated by inject()
    private val belneRoSorter: GetBelneRoByPhone by inject()
    private val belneRoNotifier: GetBelneRoItems by inject()
    private val belneRoTracker: GetBelneRoDetail by inject()
    private val belneRoMapper: GetPaqBooks by inject()
    /**
     * This and the next field feed only BelneroViewModel.
     */
    private val belneRoAliasStore: GetBelneRoByCode by inject()
    private val updateBelneRoAlias: UpdateBelneRoAlias by inject()
    /**
     * Only BelneroListViewModel receives this and belneRoSettings, and only BelneroViewModel
     * receives belneRoAliasCache.
     */
    private val belneRoCounter: EventDispatcher by inject()
    private val belneRoAliasCache: ConfigInteractor by inject()
    private val belneRoSettings: AnalyticsTracker by inject()



    /**
     * Each call builds a new view model, and any class that neither branch accepts throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val viewModel =
            when {
                // The check matches supertypes too, so the branch order decides the result when
                // one is requested. For example, asking for ViewModel itself gets a
                // BelneroListViewModel.
                modelClass.isAssignableFrom(BelneroListViewModel::class.java) -> {
                    BelneroListViewModel(
                        belneRoSession = belneRoSession,
                        belneRoLister = belneRoLister,
                        belneRoAccount = belneRoAccount,
                        belneRoFilter = belneRoFilter,
                        belneRoSorter = belneRoSorter,
                        belneRoNotifier = belneRoNotifier,
                        belneRoTracker = belneRoTracker,
                        belneRoMapper = belneRoMapper,
                        belneRoCounter = belneRoCounter,
                        belneRoSettings = belneRoSettings,
                    )
                }
                // This branch is reached only when modelClass is not a supertype of
                // BelneroListViewModel, for example BelneroViewModel::class.java itself.
                modelClass.isAssignableFrom(BelneroViewModel::class.java) -> {
                    BelneroViewModel(
                        belneRoProvider = belneRoProvider,
                        belneRoSession = belneRoSession,
                        belneRoTracker = belneRoTracker,
                        belneRoAliasStore = belneRoAliasStore,
                        updateBelneRoAlias = updateBelneRoAlias,
                        belneRoAliasCache = belneRoAliasCache,
                    )
                }
                else -> {
                    // Unrelated classes, such as String::class.java, end here.
                    throw IllegalArgumentException("ViewModel not found")
                }
            }
        // The unchecked cast matches because a branch runs only when modelClass is a supertype of
        // the class it builds.
        return viewModel as T
    }
}
