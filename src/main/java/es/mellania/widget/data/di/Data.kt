package es.mellania.widget.data.di

import e0.a0
import es.mellania.widget.data.network.interceptor.AuthHeaderInterceptor
import es.mellania.widget.data.network.interceptor.HeaderInterceptor
import es.mellania.widget.data.network.interceptor.MulesoftAuthHeaderInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Data Module contains references to all the necessary objects.
 */
val dataModule = module {
    // Status source
    single { createNetworkStatusSource() }
    // Definitions are resolved lazily when first requested, so their order in this module does not
    // need to follow their dependencies.
    single { createNetworkStatusHandler() }

    // Error
    single { createErrorReporter() }

    // Locations
    single { createPoiRepository() }
    single { createBoundaryRepository() }
    single { createLocationDataSource() }

    // Tracking source
    single { createShippingSource() }

    // Suggestions source
    single { createSuggestionsSource() }

    // Register new user
    single { createRegisterDataSource() }

    // Auth
    single { createAuthRepository() }
    single { createLoginDataSource() }
    single { createFavouriteDataSource() }
    single { createTermsDataSource() }
    single { createNotificationRepository() }
    single { createOfficeFormDataSource() }
    single { createIxlelioDataSource() }
    single { createHistoricalDataSource() }
    single { createDocumentDataSource() }
    single { createMyCodesDataSource() }
    single { createNotificationDataSource() }
    single { createAppointmentRepository() }

    // Shipment ViewModel
    single { createShipmentViewModel() }
    single { createBelneRoDataSource() }
    single { createBranoLorDataSource() }
    single { createCustomsDataSource() }

    // Search
    single { createSearchDataSource() }
    single { createStringSource() }
    single { createBelneRoInitDataSource() }
    // Shipment payment
    single { createShipmentPaymentDataSource() }
    // Shipment rate
    single { createShipmentRateDataSource() }

    // Shipment state
    factory { createShipmentState() }

    // Context
    single { createNetworkContext() }

    // Use cases
    factory { createApiServiceUseCaseL() }
    // A factory builds a new instance on every injection, so these use cases share no state
    // between callers, unlike the single definitions.
    factory { createApiServiceUseCaseB() }
    factory { createApiServiceUseCaseJ() }
    factory { createApiServiceUseCaseH() }
    factory { createApiServiceUseCaseF() }
    factory { createApiServiceUseCaseK() }
    factory { createApiServiceUseCaseA() }

    // Database
    single { createCorreosDatabase() }

    // Holder
    factory { createTermsDatabaseHolder() }

    // UseCases
    factory { createApiServiceUseCaseM() }
    factory { createApiServiceUseCaseD() }
    factory { createApiServiceUseCaseC() }
    factory { createApiServiceUseCaseE() }
    factory { createApiServiceUseCaseP() }
    factory { createApiServiceUseCaseO() }
    factory { createApiServiceUseCaseN() }
    factory { createApiServiceUseCaseQ() }

    // Firebase Datasources
    single { createFirebaseDatabaseDatasource() }

    // Payment Gateway
    single<String>(named("PAYMENT_GATEWAY_BASE_URL")) { createPaymentGatewayBaseUrl() }

    // Mulesoft
    single<String>(named("MULESOFT_API_URL_BASE")) { createMulesoftApiUrlBase() }
    single { createMasterService() }

    // Locations
    single { createLocationsApi() }

    // Account
    single { createAccountRequestHelper() }
    single { createAccountApi() }
    single { createFavouritesApi() }

    // Ads
    single { createAdsRemoteService() }

    // Remote data sources
    single { createShipmentRepository() }
    single { createSuggestionsDataSource() }

    // Postal codes
    single { createPostalCodeApi() }
    // Legal terms
    single { createTyCApi() }
    // Notifications
    single { createNotificationApi() }
    // Office form
    single { createOfficeFormApi() }
    // Ixlelio
    single { createIxlelioApi() }

    // PRERECORD CODES
    single { createPrerecordCodesApi() }

    // SHIPMENT HISTORY
    single { createShipmentHistoryApi() }
    // DOCUMENT
    single { createDocumentApi() }

    // SHIPMENTS
    single { createShipmentApi() }
    // TICKETS
    single { createTicketApi() }
    // PAQ BOOK
    single { createBelneroApi() }
    // PRINT
    single { createShipmentPrintApi() }
    // RECEIPT
    single { createReceiptApi() }
    // INVOICE
    single { createInvoiceApi() }
    // CUSTOMS
    single { createCustomsApi() }
    // CIRCUIT
    single { createCircuitApi() }
    // PAYMENT
    single { createPaymentApi() }
    // MARKER points
    single { createMarkerApi() }

    // Interceptors
    single { createConnectivityInterceptor() }
    // The Auth, Mulesoft and Private clients take these header interceptors through get(), so each
    // client shares the single instance registered here.
    single { createAuthHeaderInterceptor() }
    single { createMulesoftAuthHeaderInterceptor() }
    single { createHeaderInterceptor() }
    single { createHttpLoggingInterceptor() }

    // SERVICES ROOT
    single<a0>(named("Auth")) {
        // Each client calls createHttpLoggingInterceptor() directly, so it gets its own logging
        // interceptor rather than the single registered above.
        createRetrofit(severHeaderInterceptor = get<AuthHeaderInterceptor>(), loggingInterceptor = createHttpLoggingInterceptor())
    }

    // Each named a0 is a separate single, and callers must ask with the same qualifier to get this
    // one, for example get<a0>(named("Mulesoft")).
    single<a0>(named("Mulesoft")) {
        createRetrofit(severHeaderInterceptor = get<MulesoftAuthHeaderInterceptor>(), loggingInterceptor = createHttpLoggingInterceptor())
    }

    // Definición para el cliente privado
    single<a0>(named("Private")) {
        // Private and the unnamed client pass useOkHttp = false, while Auth and Mulesoft keep
        // createRetrofit's default.
        createRetrofit(severHeaderInterceptor = get<HeaderInterceptor>(), loggingInterceptor = createHttpLoggingInterceptor(), useOkHttp = false)
    }

    // Definición para el cliente público
    single<a0> {
        // This definition has no qualifier and no header interceptor, so any get<a0>() without a
        // name resolves here.
        createRetrofit(loggingInterceptor = createHttpLoggingInterceptor(), useOkHttp = false)
    }
}
