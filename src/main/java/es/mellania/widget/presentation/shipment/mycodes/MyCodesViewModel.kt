package es.mellania.widget.presentation.shipment.mycodes

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.error.SearchFilter
import app.appointment.date.SingleLiveEvent
import app.common.result.ConfigInteractor
import app.core.ui.base.result.Result
import app.masterdata.data.SessionStore
import app.mycodes.navigation.MyCodesRouter
import app.navigation.coordinator.MyCodesCoordinator
import app.result.Result2
import app.usecase.mycodes.LoadMyCodes
import app.usecase.mycodes.MyCodesByIdUseCase
import app.usecase.mycodes.MyCodesUpdateAliasUseCase
import app.usecase.shipment.ShipmentOfficeFormSaveUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.MyCodeDetail
import es.mellania.widget.domain.model.MyCodesResponse
import es.mellania.widget.domain.model.ShipmentOfficeFormData
import es.mellania.widget.domain.model.UpdateAliasRequest
import es.mellania.widget.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The user's pre-registration codes (the office forms they sent), shared by the screens of the
 * code_navigation graph: the list by tab, a code's detail, its alias and its reuse.
 */
class MyCodesViewModel(
    private val loadMyCodes: LoadMyCodes,
    private val updateAlias: MyCodesUpdateAliasUseCase,
    private val myCodesById: MyCodesByIdUseCase,
    val configInteractor: ConfigInteractor,
    @JvmField val navigation: MyCodesCoordinator,
    @JvmField val router: MyCodesRouter,
    private val saveOfficeForm: ShipmentOfficeFormSaveUseCase,
    @JvmField val analytics: AnalyticsTracker,
    val sessionStore: SessionStore
) : BaseViewModel() {

    val coroutineScope get() = scope

    /** The codes of the tab on show. */
    val codesResult = MutableLiveData<Result<MyCodesResponse>>()

    /** Each detail asked for, delivered once. */
    val detailResult = SingleLiveEvent<Result<MyCodeDetail>>()

    /** The alias being saved, and its answer. */
    val widgetEditing = MutableLiveData<Result2<String>>()

    /** Whether the office form is offered. */
    val state = MutableLiveData<Boolean>()

    var tabType = TabCodesType.IN_PROGRESS

    /** The last code whose detail was shown. */
    var detail: MyCodeDetail? = null

    /** Every code of the user, as last loaded. */
    var codesResponse: MyCodesResponse? = null

    fun loadCodes() {
        codesResult.value = Result.Loading
        scope.launch { fetchCodes() }
    }

    private fun fetchCodes() {
        when (val result = loadMyCodes.execute(null) as Either<*, *>) {
            is Either.Right<*> -> {
                codesResponse = result.b as MyCodesResponse
                codesResult.postValue(Result.Success(filterCodes(codesResponse, tabType)))
            }
            is Either.Left<*> -> codesResult.postValue(Result.Failure(result.a))
        }
    }

    /** The codes of response that belong to tab: expired ones under EXPIRED, the others under IN_PROGRESS. */
    fun filterCodes(response: MyCodesResponse?, tab: TabCodesType): MyCodesResponse =
        MyCodesResponse(response?.codes.orEmpty().filter { it.expired == (tab == TabCodesType.EXPIRED) })

    fun getCodeDetail(code: String) {
        detailResult.value = Result.Loading
        scope.launch {
            when (val result = myCodesById.execute(MyCodesByIdUseCase.MyCodesByIdParams(code))) {
                is Either.Right<*> -> {
                    detail = result.b as MyCodeDetail
                    detailResult.postValue(Result.Success(result.b as MyCodeDetail))
                }
                is Either.Left<*> -> detailResult.postValue(Result.Failure(result.a))
            }
        }
    }

    /** Saves code's new alias; once saved, the list is loaded again with it. */
    suspend fun editAlias(code: String, alias: String) {
        val request = MyCodesUpdateAliasUseCase.MyCodesUpdateAliasParams(UpdateAliasRequest(code, alias))
        when (val result = updateAlias.execute(request)) {
            is Either.Right<*> -> {
                widgetEditing.postValue(Result2.Success(alias))
                fetchCodes()
            }
            is Either.Left<*> -> widgetEditing.postValue(Result2.Error(result.a as SearchFilter))
        }
    }

    /** The last code's sender and receiver become the office form's, to send it again. */
    fun reuse() {
        detail?.let { saveOfficeForm.execute(ShipmentOfficeFormSaveUseCase.ShipmentOfficeFormSaveParams(ShipmentOfficeFormData(it.sender, it.receiver))) }
    }
}
