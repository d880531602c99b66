/*
 * Builds the shipment-area view models for Android's ViewModelProvider, taking every collaborator
 * from Koin. create compares the requested class with six known view model classes in a fixed
 * order, builds the first match from a fixed subset of the injected properties and returns it cast
 * to the requested type. Several properties, such as the EventDispatcher, the AnalyticsTracker and
 * the ConfigInteractor, go to more than one view model. A class that matches none of the branches
 * ends in an IllegalArgumentException.
 */
package es.mellania.widget.presentation.shipment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics.EventDispatcher
import app.common.result.ConfigInteractor
import app.common.result.StorageRepository
import app.masterdata.data.SessionStore
import app.ixlelio.usecase.ConfirmPayment
import app.ixlelio.usecase.GetIxlelioResponse
import app.ixlelio.usecase.GetShipmentOffice
import app.usecase.historical.DocumentRequestUseCase
import app.usecase.historical.HistoricalByCodeUseCase
import app.usecase.historical.HistoricalByIdUseCase
import app.usecase.historical.HistoricalLatestUseCase
import app.usecase.historical.UpdateHistoricalAliasUseCase
import app.usecase.mycodes.LoadMyCodes
import app.usecase.mycodes.MyCodesByIdUseCase
import app.usecase.mycodes.MyCodesUpdateAliasUseCase
import app.usecase.shipment.ShipmentDataLoadUseCase
import app.usecase.shipment.ShipmentDataSaveUseCase
import app.usecase.shipment.ShipmentOfficeFormLoadUseCase
import app.usecase.shipment.ShipmentOfficeFormSaveUseCase
import app.transaction.usecase.GenerateTransactionId
import app.ixlelio.dialogs.IxlelioDialogController
import app.files.AttachmentManager
import app.files.IxlelioViewModel
import app.widget.lib.presentation.shipment.ixlelio.payment.IxlelioPaymentViewModel
import app.mycodes.navigation.MyCodesRouter
import app.mobile.widget.presentation.shipment.officeform.OfficeFormViewModel
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.IxlelioCoordinator
import app.navigation.coordinator.HistoricalCoordinator
import app.navigation.coordinator.MyCodesCoordinator
import app.navigation.coordinator.OfficeFormCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import es.mellania.widget.domain.shipping.GetShipmentEventListUseCase
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.shipment.historical.HistoricalViewModel
import es.mellania.widget.presentation.shipment.mycodes.MyCodesViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.StringQualifier

/**
 * Implementing KoinComponent is what lets the properties below use inject(). Each one is a lazy
 * delegate, so it is resolved on first read and then reused for every later create call on this
 * factory instance. A missing Koin definition therefore fails only when a branch that reads that
 * property runs.
 */
class ShipmentViewModelFactory : ViewModelProvider.Factory, KoinComponent {
    private val shipmentSource: ShipmentCoordinator by inject()
    private val trackingRepository: IxlelioCoordinator by inject()
    private val sessionStore: EventDispatcher by inject()
    private val paymentGateway: OfficeFormCoordinator by inject()
    private val formatter: IxlelioDialogController by inject()
    private val linkBuilder: HistoricalCoordinator by inject()
    private val mapper: MyCodesCoordinator by inject()
    private val documentMapper: MyCodesRouter by inject()
    private val pricingSource: ZalviViaCoordinator by inject()
    private val bannerSource: AppNavigationCoordinator by inject()
    private val eventSource: GetShipmentOffice by inject()
    private val resultStore: GetIxlelioResponse by inject()
    private val detailSource: ConfirmPayment by inject()
    private val localeProvider: SessionStore by inject()
    /**
     * Plain Strings can only be told apart by qualifier, so this needs a String registered under
     * exactly this name. It is read only when the payment view model is built.
     */
    private val gatewayBaseUrl: String by inject(StringQualifier("PAYMENT_GATEWAY_BASE_URL"))
    private val scheduler: ConfigInteractor by inject()
    private val preferenceStore: StorageRepository by inject()

    private val historyReader: HistoricalLatestUseCase by inject()
    private val historyLoader: HistoricalByCodeUseCase by inject()
    private val historyFilter: HistoricalByIdUseCase by inject()
    private val historySorter: DocumentRequestUseCase by inject()

    private val codesReader: LoadMyCodes by inject()
    private val codesLoader: MyCodesUpdateAliasUseCase by inject()
    private val codesFilter: MyCodesByIdUseCase by inject()
    private val historyCache: UpdateHistoricalAliasUseCase by inject()
    private val eventMapper: AttachmentManager by inject()

    private val stateSource: ShipmentDataLoadUseCase by inject()
    private val timelineSource: ShipmentDataSaveUseCase by inject()
    private val codesParser: ShipmentOfficeFormSaveUseCase by inject()
    private val statusCache: ShipmentOfficeFormLoadUseCase by inject()
    private val shipmentEventUseCase: GetShipmentEventListUseCase by inject()
    private val appConfig: AnalyticsTracker by inject()
    private val analyticsTracker: GenerateTransactionId by inject()

    /**
     * The suppression covers the cast at the end of create. That cast cannot be checked at runtime
     * because T is erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Typing the result as BaseViewModel means every branch must build a BaseViewModel
        // subclass. It also keeps a single cast at the end of the method.
        val viewModel: BaseViewModel = when {
            // isAssignableFrom asks whether the named class is the requested class or a subtype of
            // it, and the first true branch wins. For example, create(BaseViewModel::class.java)
            // or create(ViewModel::class.java) already matches here and returns a
            // ShipmentViewModel.
            modelClass.isAssignableFrom(
                ShipmentViewModel::class.java
            ) -> {
                // The arguments are positional, so their order must follow the ShipmentViewModel
                // constructor. This holds for every branch below.
                ShipmentViewModel(
                    shipmentSource, scheduler, preferenceStore, sessionStore, appConfig
                )
            }

            modelClass.isAssignableFrom(
                OfficeFormViewModel::class.java
            ) -> {
                OfficeFormViewModel(
                    localeProvider,
                    formatter,
                    eventSource,
                    statusCache,
                    paymentGateway,
                    bannerSource,
                    sessionStore, appConfig
                )
            }

            modelClass.isAssignableFrom(
                IxlelioViewModel::class.java
            ) -> {
                // This branch and the payment branch below both receive the same formatter and
                // trackingRepository properties, so within one factory they are handed the same
                // resolved objects.
                IxlelioViewModel(
                    resultStore,
                    localeProvider,
                    stateSource,
                    formatter,
                    trackingRepository,
                    sessionStore,
                    appConfig, analyticsTracker
                )
            }

            modelClass.isAssignableFrom(
                IxlelioPaymentViewModel::class.java
            ) -> {
                // This branch alone reads gatewayBaseUrl, so the qualified String lookup happens
                // only here.
                IxlelioPaymentViewModel(
                    detailSource,
                    gatewayBaseUrl,
                    formatter,
                    trackingRepository, appConfig
                )
            }
            modelClass.isAssignableFrom(
                HistoricalViewModel::class.java
            ) -> {
                // HistoricalViewModel takes twelve positional arguments, mixing the historical use
                // cases with scheduler, the event list use case, eventMapper, linkBuilder and the
                // shared tracking and dispatching objects. Any reordering must follow its
                // constructor.
                HistoricalViewModel(historyReader,timelineSource, historyLoader, historyFilter, historyCache, historySorter, scheduler,shipmentEventUseCase, eventMapper,linkBuilder, appConfig, sessionStore)
            }
            modelClass.isAssignableFrom(
                MyCodesViewModel::class.java
            ) -> {
                MyCodesViewModel(codesReader, codesLoader,
                    codesFilter, scheduler, mapper, documentMapper ,codesParser,
                    appConfig,
                    localeProvider
                    )
            }

            else -> throw IllegalArgumentException("ViewModel not found")
        }

        // The cast holds because a branch only runs when its class is assignable to modelClass.
        // Any other class has already thrown "ViewModel not found" before reaching this point.
        return viewModel as T
    }
}
