package es.mellania.widget.presentation.shipment.historical

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventDispatcher
import app.common.result.ConfigInteractor
import app.common.result.Result2
import app.error.SearchFilter
import app.files.AttachmentManager
import app.nav.DispatcherPair
import app.navigation.coordinator.HistoricalCoordinator
import app.result.Result
import app.usecase.historical.DocumentRequestUseCase
import app.usecase.historical.HistoricalByCodeUseCase
import app.usecase.historical.HistoricalByIdUseCase
import app.usecase.historical.HistoricalLatestUseCase
import app.usecase.historical.UpdateHistoricalAliasUseCase
import app.usecase.shipment.ShipmentDataSaveUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.Attachment
import es.mellania.widget.domain.model.Document
import es.mellania.widget.domain.model.DocumentType
import es.mellania.widget.domain.model.HistoricalResponse
import es.mellania.widget.domain.model.ItemDetailHistoricalResponse
import es.mellania.widget.domain.model.ShipmentData
import es.mellania.widget.domain.model.UpdateAliasRequest
import es.mellania.widget.domain.shipping.GetShipmentEventListUseCase
import es.mellania.widget.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's past shipments: the list, the shipment chosen in it (its detail, alias and document),
 * and the burofax to send again from it.
 */
class HistoricalViewModel(
    historyReader: HistoricalLatestUseCase,
    timelineSource: ShipmentDataSaveUseCase,
    historyLoader: HistoricalByCodeUseCase,
    historyFilter: HistoricalByIdUseCase,
    historyCache: UpdateHistoricalAliasUseCase,
    historySorter: DocumentRequestUseCase,
    scheduler: ConfigInteractor,
    shipmentEventUseCase: GetShipmentEventListUseCase,
    eventMapper: AttachmentManager,
    linkBuilder: HistoricalCoordinator,
    appConfig: AnalyticsTracker,
    sessionStore: EventDispatcher,
) : BaseViewModel(DispatcherPair(Dispatchers.Main, Dispatchers.Main)) {
    val navigator = linkBuilder
    val analyticsTracker = sessionStore
    val configInteractor = scheduler
    private val attachmentManager = eventMapper
    private val reuseSaver = timelineSource
    private val latest = InBackground<HistoricalLatestUseCase.HistoricalLatestParams, HistoricalResponse> { historyReader.execute(it) }
    val historicalByCodeUseCase = InBackground<HistoricalByCodeUseCase.HistoricalByCodeParams, Boolean> { historyLoader.execute(it) }.answering
    val historicalByIdUseCase = InBackground<HistoricalByIdUseCase.HistoricalByIdParams, ItemDetailHistoricalResponse?> { historyFilter.execute(it) }
    val updateHistoricalAliasUseCase = InBackground<UpdateHistoricalAliasUseCase.UpdateHistoricalAliasParams, Any?> { historyCache.execute(it) }.answering
    val documentRequestUseCase = InBackground<DocumentRequestUseCase.DocumentRequestParams, Document?> { historySorter.execute(it) }
    val getShipmentEventListUseCase = shipmentEventUseCase

    /** The list; a failed delete comes back on it as a Pending error. */
    val historical = MutableLiveData<Result<HistoricalResponse>>()
    val deleteResult: MutableLiveData<Result<HistoricalResponse>> get() = historical
    /** The chosen shipment's detail. */
    val resultLiveData = MutableLiveData<Result<ItemDetailHistoricalResponse>>()
    /** A burofax whose delivery is not confirmed yet: its proof can't be had. */
    val loadingLiveData = MutableLiveData<Boolean>()
    val aliasResult = MutableLiveData<Result<String>>()
    val pdfState = MutableLiveData<Result<Boolean>>()
    /** Whether the chosen burofax can be sent again. */
    val ixlelioVisible = MutableLiveData<Boolean>()
    val shipmentDataHolder = MutableLiveData<ShipmentData?>()
    val shipmentData: MutableLiveData<ShipmentData?> get() = shipmentDataHolder

    var ixlelioCode: String = ""
    var selectedShipment: ItemDetailHistoricalResponse? = null
    var hasIxlelio = false
    /** A document action asked for before the detail was there. */
    var pendingAction: PdfAction? = null

    val showPdfOption: Boolean get() = !selectedShipment?.documentName.isNullOrEmpty()
    val extrasEnabled: Boolean get() = showPdfOption
    val pdfFile: String? get() = selectedShipment?.documentName?.ifEmpty { null }
    val extrasPdf: String? get() = pdfFile
    val extraInfo: String? get() = pdfFile
    val isEditable: Boolean get() = selectedShipment?.shipmentLapsed != true
    val editEnabled: Boolean get() = isEditable

    fun loadHistorical() {
        scope.launch {
            historical.value = Result.Loading
            historical.value = when (val result = latest.execute(HistoricalLatestUseCase.HistoricalLatestParams())) {
                is Either.Right -> Result.Success(result.b)
                is Either.Left -> Result.Failure(result.a)
            }
        }
    }

    fun reloadItems() = loadHistorical()

    fun delete(code: String) {
        scope.launch { deleteItemFromList(code) }
    }

    /** Opens a shipment of the list: its detail, and whether it can be sent again. */
    fun loadDetail(code: String) {
        ixlelioCode = code
        selectedShipment = null
        scope.launch {
            resultLiveData.value = Result.Loading
            ShipmentDetailLoader(this@HistoricalViewModel).load()
            getIxlelioVisibility()
        }
    }

    fun refresh() = loadDetail(ixlelioCode)

    fun showShipmentDetail(response: ItemDetailHistoricalResponse) {
        resultLiveData.value = Result.Success(response)
        pendingAction?.let { onPdfAction(it) }
        pendingAction = null
    }

    /** What the detail shows of a shipment: its people and its document, kept to send it again. */
    fun setItemDetail(data: ItemDetailHistoricalResponse) {
        selectedShipment = data
        shipmentDataHolder.value = ShipmentData(data.senderData, data.receiverData).apply {
            attachment = Attachment(fileName = data.documentName.ifEmpty { null }, alias = data.alias)
        }
    }

    fun refreshShipment() {
        shipmentDataHolder.value = shipmentDataHolder.value
    }

    fun editAlias(alias: String) {
        scope.launch {
            aliasResult.value = Result.Loading
            editAlias(UpdateAliasRequest(ixlelioCode, alias), alias)
            if (aliasResult.value is Result.Success) selectedShipment?.alias = alias
        }
    }

    fun execute(action: PdfAction) = onPdfAction(action)

    /** Brings the shipment's document to the device, then opens or shares it. */
    fun onPdfAction(action: PdfAction) {
        val shipment = selectedShipment ?: run { pendingAction = action; return }
        scope.launch { IxlelioPdfLoader(this@HistoricalViewModel, Result.Success(shipment), action).load() }
    }

    fun openPdf(base64: String, fileName: String, action: PdfAction) {
        when (val saved = attachmentManager.saveBase64File(base64, fileName, null)) {
            is Either.Right -> {
                if (action == PdfAction.SHARE) attachmentManager.shareFile(saved.b)
                else AttachmentManager.`showFile$default`(attachmentManager, saved.b, null, 2)
                pdfState.value = Result.Success(true)
            }
            is Either.Left -> pdfState.value = Result.Failure(SearchFilter.HourFilter)
        }
    }

    /**
     * Sends the chosen burofax again: its people and document go to the burofax flow, in reuse mode;
     * its own document (not one picked instead) is brought to the device as a file first.
     */
    fun onActionClick() {
        val data = shipmentDataHolder.value ?: return
        scope.launch {
            data.attachment?.takeIf { it.path == null }?.let { attachment ->
                val document = documentRequestUseCase.execute(DocumentRequestUseCase.DocumentRequestParams(documentId = ixlelioCode, documentType = DocumentType.IXLELIO))
                val base64 = (document as? Either.Right)?.b?.document
                if (!base64.isNullOrEmpty()) attachment.path = (attachmentManager.saveBase64File(base64, "${DocumentType.IXLELIO.type}_${attachment.fileName}", null) as? Either.Right)?.b
            }
            reuseSaver.execute(ShipmentDataSaveUseCase.ShipmentDataSaveParams(data))
            navigator.navigateToIxlelioDeeplink()
        }
    }

    /** A use case of the history run off the main thread, its answer read as an Either. */
    class InBackground<P, T>(private val call: (P) -> Any?) {
        @Suppress("UNCHECKED_CAST")
        suspend fun execute(params: P): Either<SearchFilter, T> = withContext(Dispatchers.IO) { call(params) as Either<SearchFilter, T> }

        /** The same use case, its answer read as a Result2. */
        val answering get() = Answering(this)
    }

    class Answering<P, T>(private val useCase: InBackground<P, T>) {
        suspend fun execute(params: P): Result2<SearchFilter, T> =
            useCase.execute(params).fold({ Result2.Failure(it) }, { Result2.Success(it) })
    }
}
