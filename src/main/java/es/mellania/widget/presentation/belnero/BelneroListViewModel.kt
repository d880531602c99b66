package es.mellania.widget.presentation.belnero

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventDispatcher
import app.belnero.detail.BelneroViewModel
import app.belnero.usecase2.CheckBelneRoAssociated
import app.belnero.usecase2.GetBelneRoByPhone
import app.belnero.usecase2.GetBelneRoDetail
import app.belnero.usecase2.GetBelneRoItems
import app.belnero.usecase2.GetPaqBooks
import app.belnero.usecase2.IsShipmentTypeEligible
import app.common.result.Result2
import app.common.result.StorageRepository
import app.common.result.fold
import app.error.SearchFilter
import app.masterdata.data.SessionStore
import app.result.Result
import arrow.core.Either
import belnero.dialog.BelneroDialogCoordinator
import belnero.view.BelneRoView
import es.mellania.widget.domain.model.Filter
import es.mellania.widget.domain.model.FilterType
import es.mellania.widget.domain.model.belnero.BelneRo
import es.mellania.widget.domain.model.belnero.BelneRoList
import es.mellania.widget.domain.model.belnero.BelneRoType
import es.mellania.widget.domain.model.belnero.DeliveryStatus
import es.mellania.widget.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named

/**
 * The managed shipments: whether the user's phone is linked, the shipments that came with it, and
 * the ones the screen shows for its tab and filters.
 */
class BelneroListViewModel(
    belneRoSession: BelneroDialogCoordinator,
    belneRoLister: StorageRepository,
    belneRoAccount: SessionStore,
    belneRoFilter: CheckBelneRoAssociated,
    belneRoSorter: GetBelneRoByPhone,
    belneRoNotifier: GetBelneRoItems,
    belneRoTracker: GetBelneRoDetail,
    belneRoMapper: GetPaqBooks,
    belneRoCounter: EventDispatcher,
    belneRoSettings: AnalyticsTracker,
) : BaseViewModel() {
    val dialogCoordinator = belneRoSession
    val preferences = belneRoLister
    val loginSession = belneRoAccount
    val analyticsListener = belneRoCounter
    private val itemsUseCase = belneRoNotifier
    private val updateUseCase = belneRoTracker
    val checkLinkUseCase = ListUseCase<Any> { belneRoFilter.execute(it) }
    val cancelLinkUseCase = ListUseCase<Any> { belneRoMapper.execute(it) }
    val getBelneRoByPhone = ListUseCase<GetBelneRoByPhone.PhoneParams> { belneRoSorter.run(it) }
    private val isShipmentTypeEligible by lazy(IsShipmentTypeEligibleProvider(this, null, null))

    /** Whether the shipments of the user's phone are linked to the account. */
    var isLinked = false
    var notFollowedActive = false

    val paqbooks = MutableLiveData<List<BelneRo>>()
    val tabType = MutableLiveData(TabItemType.IN_PROGRESS)
    val selectedTab: MutableLiveData<TabItemType> get() = tabType
    val filters = MutableLiveData(FilterType.values().map { Filter(it) })
    val filtersActive = MutableLiveData(false)
    /** Loading and errors of the link and of the requests. */
    val uiState = MutableLiveData<Result<List<BelneRoView>>>()
    /** What the list shows: the request's state, or the shipments of the tab and filters. */
    val belneroResult = MediatorLiveData<Result<List<BelneRoView>>>().also { result ->
        result.addSource(uiState) { result.value = it }
        result.addSource(paqbooks, BelneroListMerger<Any>(result, this))
        result.addSource(filters, BelneroFilterMerger<Any>(result, this))
        result.addSource(tabType, BelneroTypeMerger<Any>(result, this))
    }

    /** The list of the flow, shared with the detail. */
    val belneRoList: BelneRoList?
        get() = getKoin().getOrCreateScope(BelneroViewModel.SCOPE_ID, named(BelneroViewModel.SCOPE_ID)).getOrNull()

    init {
        scope.launch { checkBelneroLinked() }
        // The first visit explains the list once the screen is up.
        scope.launch(Dispatchers.Main) {
            preferences.readWithDefault(FIRST_TIME, false).fold(FirstTimeDialogOnError(this@BelneroListViewModel), FirstTimeDialogOnResult(this@BelneroListViewModel))
        }
    }

    fun track(tag: String) = trackEvent(tag)

    /** The filters chosen are forgotten when the list is left. */
    fun resetSelection() = clearFilters()

    /** Loads the shipments; a retry of a phone not linked yet links it first. */
    fun loadPaqbooks(retry: Boolean = false) {
        scope.launch {
            if (retry && !isLinked) {
                linkBelnero()
                return@launch
            }
            uiState.postValue(Result.Loading)
            when (val result = itemsUseCase.run(null)) {
                is Either.Right -> {
                    isLinked = true
                    belneRoList?.paqbooks = result.b?.toMutableList()
                    paqbooks.postValue(result.b.orEmpty())
                }
                is Either.Left -> uiState.postValue(Result.Failure(result.a))
            }
        }
    }

    /** Checks the link again: a linked phone's shipments load, else the list offers to link. */
    fun refreshBelneroState() = checkBelneroLinked()

    fun syncLinkStatus(linked: Boolean) {
        preferences.saveValue(LINKED, linked)
    }

    fun showLinkDialog() {
        preferences.saveValue(FIRST_TIME, true)
        dialogCoordinator.showBelneroLinkedDialog { loadPaqbooks(true) }
    }

    fun unlinkBelnero() {
        dialogCoordinator.showBelneroUnlinkDialog { scope.launch { cancelLinkBelnero() } }
    }

    /** Marks or unmarks a shipment with a star, kept by the service. */
    fun belneroStar(item: BelneRo) {
        scope.launch {
            val starred = item.copy(belneroWithStar = !(item.belneroWithStar ?: false))
            if (updateUseCase.run(GetBelneRoDetail.BelneRoParams(starred)) is Either.Right) {
                paqbooks.postValue(paqbooks.value.orEmpty().map { if (it.code == item.code) starred else it })
            }
        }
    }

    fun selectFilter(filter: Filter) {
        filters.value = filters.value.orEmpty().map { if (it.type == filter.type) it.copy(isSelected = !it.isSelected) else it }
        filtersActive.value = filters.value.orEmpty().any { it.isSelected }
    }

    fun clearFilters() {
        notFollowedActive = false
        filters.value = filters.value.orEmpty().map { it.copy(isSelected = false) }
        filtersActive.value = false
    }

    /**
     * The shipments of the tab that pass the chosen filters (any of them), or an empty result.
     * Only the not-followed filter shows the shipments no longer followed.
     */
    fun buildBelneroList(rawList: List<BelneRo>?, tabType: TabItemType?, selectedFilters: List<Filter>?): Result<List<BelneRoView>> {
        val chosen = selectedFilters.orEmpty().map { it.type }
        val shown = rawList.orEmpty()
            .filter { (it.lastDeliveryState.phaseCode == DeliveryStatus.DELIVERED) == (tabType == TabItemType.FINALIZED) }
            .filter { (it.follow == false) == (FilterType.NOT_FOLLOWED in chosen) }
            .filter { item -> chosen.isEmpty() || chosen.any { passes(item, it) } }
        if (shown.isEmpty()) return Result.Failure(SearchFilter.OpenFilter)
        return Result.Success(shown.mapIndexed { i, item -> BelneRoView(i == 0, i == shown.lastIndex, item, 0) })
    }

    private fun passes(item: BelneRo, filter: FilterType): Boolean = when (filter) {
        FilterType.DELIVERED -> item.type == BelneRoType.DELIVERED
        FilterType.RECEIVED -> item.type == BelneRoType.PENDING
        FilterType.EXPEDITIONS -> item.type == BelneRoType.ARRIVED
        FilterType.ASSOCIATED -> item.type == BelneRoType.FAVOURITES
        FilterType.APPOINTMENT -> (isShipmentTypeEligible as IsShipmentTypeEligible).execute(item) == Either.Right(true)
        FilterType.IXLELIO -> item.shipmentType?.id.equals(IXLELIO_TYPE, ignoreCase = true)
        FilterType.NOT_FOLLOWED -> item.follow == false
    }

    /** A use case of the list, answering as a Result2. */
    class ListUseCase<P>(private val call: (P?) -> Any?) {
        fun execute(params: P? = null) = run(params)

        @Suppress("UNCHECKED_CAST")
        fun run(params: P?): Result2<SearchFilter, Any?> =
            (call(params) as Either<SearchFilter, Any?>).fold({ Result2.Failure(it) }, { Result2.Success(it) })
    }

    companion object {
        const val LINKED = "belneroLinked"
        const val FIRST_TIME = "belneroFirstTime"
        /** The shipment type of a burofax. */
        const val IXLELIO_TYPE = "BF"
    }
}
