package app.belnero.detail

import androidx.lifecycle.MutableLiveData
import app.belnero.usecase2.GetBelneRoByCode
import app.belnero.usecase2.GetBelneRoDetail
import app.common.result.ConfigInteractor
import app.common.result.Result2
import app.error.SearchFilter
import app.nav.ActionToAppointment
import app.navigation.coordinator.AppNavigationCoordinator2
import app.result.Result
import arrow.core.Either
import belnero.dialog.BelneroDialogCoordinator
import es.mellania.widget.domain.model.appointment.AppointmentData
import es.mellania.widget.domain.model.belnero.BelneRoDetail
import es.mellania.widget.domain.model.belnero.BelneRoList
import es.mellania.widget.domain.usecases.belnero.UpdateBelneRoAlias
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.navigation.base.BaseNavigator
import androidx.navigation.fragment.findNavController
import org.koin.core.qualifier.named
import app.nav.DispatcherPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The managed shipment shown in the detail: its data, the changes the user makes to it (alias,
 * following it, showing it in the home) and where it leads (the locator, an appointment).
 */
class BelneroViewModel(
    belneRoProvider: AppNavigationCoordinator2,
    belneRoSession: BelneroDialogCoordinator,
    belneRoTracker: GetBelneRoDetail,
    belneRoAliasStore: GetBelneRoByCode,
    updateBelneRoAlias: UpdateBelneRoAlias,
    belneRoAliasCache: ConfigInteractor,
) : BaseViewModel(DispatcherPair(Dispatchers.Main, Dispatchers.Main)) {
    val coordinator = belneRoProvider
    val navigator: BaseNavigator = belneRoProvider.navigator
    val dialogCoordinator = belneRoSession
    val configInteractor = belneRoAliasCache
    private val detailSource = belneRoTracker
    private val codeSource = belneRoAliasStore
    private val aliasSource = updateBelneRoAlias

    /** The shipment the detail shows; the list (or the link that opened the detail) sets it. */
    lateinit var belneRoDetail: BelneRoDetail
    var belneroDetail: BelneRoDetail by this::belneRoDetail
    val belnero: BelneRoDetail get() = belneRoDetail
    val detail: BelneRoDetail get() = belneRoDetail

    val state = MutableLiveData<Result<BelneRoDetail>>()
    /** A change that failed: true for the alias, false for following or showing in the home. */
    val actionFailed = MutableLiveData<Boolean>()
    val xmasCampaign = MutableLiveData<Boolean>()

    /** The list of the flow, when the detail was opened from it. */
    val belneRoList: BelneRoList?
        get() = getKoin().getOrCreateScope(SCOPE_ID, named(SCOPE_ID)).getOrNull()

    /** Books an appointment at the shipment's office. */
    val driver = AppointmentDriver()

    inner class AppointmentDriver {
        fun open(appointment: AppointmentData) {
            navigator.currentFragment()?.findNavController()?.navigate(ActionToAppointment(appointment, false, null))
        }
    }

    fun isDetailSet() = this::belneRoDetail.isInitialized

    // The detail's work runs on the main thread (it sets what the screen shows); its requests run on IO.
    suspend fun updateBelneRoAlias(params: UpdateBelneRoAlias.AliasParams) = withContext(Dispatchers.IO) { aliasSource.execute(params) }.toResult2()

    suspend fun detailUseCase(params: GetBelneRoDetail.BelneRoParams) = withContext(Dispatchers.IO) { detailSource.run(params) }.toResult2()

    suspend fun getBelneRoByCode(params: GetBelneRoByCode.CodeParams) = withContext(Dispatchers.IO) { codeSource.run(params) }.toResult2()

    private fun <T> Either<SearchFilter, T>.toResult2(): Result2<SearchFilter, T> =
        fold({ Result2.Failure(it) }, { Result2.Success(it) })

    companion object {
        /** The Koin scope of the managed shipments' flow, closed when the flow ends. */
        const val SCOPE_ID = "BelneroID"
    }
}
