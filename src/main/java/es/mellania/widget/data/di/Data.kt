/*
 * Registers the Koin definitions for the data layer: repositories, data sources, use cases, API
 * services and the HTTP clients they run on. Most entries pass a named definition value rather
 * than an inline lambda. A single is built once and shared, while a factory is rebuilt on every
 * lookup. Each Retrofit service comes from createService, which pairs a base URL (a Koin property
 * or a named String definition) with an OkHttpClient looked up by qualifier name. Those clients
 * come from createRetrofit, which sets the protocol, the timeouts and the interceptor chain.
 */
package es.mellania.widget.data.di

import app.shared.core.data.service.AppointmentApiService
import app.shared.core.data.service.BelneRoApiService
import app.shared.core.data.service.BelneRoSearchesApiService
import app.shared.core.data.service.BranoLorLocalService
import app.shared.core.data.service.BranoLorRemoteService
import app.shared.core.data.service.PaymentGatewayApiService
import app.shared.core.data.service.SearchesApiService
import app.shared.core.data.service.ZalviViaApiService
import com.google.gson.GsonBuilder
import es.mellania.widget.data.network.api.NotificationApi as NotificationListApi
import es.mellania.widget.data.network.interceptor.HeaderInterceptor
import es.mellania.widget.data.usecase.NotificationDatasource
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import java.util.concurrent.TimeUnit
import network.interceptor.ConnectivityInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Data Module contains references to all the necessary objects.
 * Each single is built once per Koin container on first request. Listing order does not matter,
 * because get() resolves only when an instance is created.
 */
val dataModule = module {
    // Status source
    single(definition = NetworkStatusRepositoryDefinition)
    // These are registered as singles, so every component that asks for these types shares one
    // instance for as long as the container lives.
    single(definition = NetworkStatusHandlerDefinition)

    // Error
    single(definition = CustomKeysLoggerDefinition)

    // Locations
    single(definition = DataModuleLambda4)
    single(definition = BoundaryRepositoryDefinition)
    single(definition = LocationDataSourceDefinition)

    // Tracking source
    single(definition = ShippingSourceDefinition)

    // Suggestions source
    single(definition = DataModuleDefinition8)

    // Register new user
    single(definition = RegisterRepositoryFactory)

    // Auth
    single(definition = LoginRepositoryDefinition)
    // Each repository from here to the appointment entry is a single, so all consumers receive the
    // same instance.
    single(definition = ProfileRepositoryDefinition)
    single(definition = FavouritesRepositoryDefinition)
    single(definition = TyCRepositoryDefinition)
    single(definition = NotificationRepositoryDefinition)
    single(definition = OfficeFormRepositoryDefinition)
    single(definition = IxlelioRepositoryDefinition)
    single(definition = HistoricalRepositoryDefinition)
    single(definition = DocumentRepositoryDefinition)
    single(definition = MyCodesRepositoryDefinition)
    single(definition = NotificationsRepositoryDefinition)
    single(definition = AppointmentRepositoryDefinition)

    // Shipment ViewModel
    single(definition = ShipmentReuseRepositoryDefinition)
    single(definition = BelneRoRepositoryDefinition)
    single(definition = BranoLorRepositoryDefinition)
    single(definition = CustomsRepositoryDefinition)

    // Search
    single(definition = SearchesRepositoryDefinition)
    single(definition = AppVersionRepositoryDefinition)
    single(definition = FirebaseMessageRepositoryDefinition)
    // Shipment payment
    single(definition = PaymentGatewayRepositoryDefinition)
    // Shipment rate
    single(definition = ZalviViaRepositoryDefinition)

    // Shipment state
    factory(definition = ShipmentStateDefinition)

    // Context
    single(definition = NetworkContextDefinition)

    // Retrofit services
    single { createService<SearchesApiService>("Auth", getProperty("API_URL")) }
    // This line and the next resolve the same "Mulesoft" client and MULESOFT_API_URL property.
    // They share that OkHttpClient instance, but each single builds its own Retrofit object and
    // Gson.
    single { createService<BelneRoApiService>("Mulesoft", getProperty("MULESOFT_API_URL")) }
    single { createService<BelneRoSearchesApiService>("Mulesoft", getProperty("MULESOFT_API_URL")) }
    single { createService<BranoLorRemoteService>("Auth", getProperty("API_URL")) }
    single { createService<BranoLorLocalService>("Auth", getProperty("API_URL")) }
    single { createService<AppointmentApiService>("Auth", getProperty("API_URL")) }
    // Here the base URL is a String resolved from the definition under the
    // PAYMENT_GATEWAY_BASE_URL qualifier rather than from a Koin property like its neighbours.
    single { createService<PaymentGatewayApiService>("Auth", get(named("PAYMENT_GATEWAY_BASE_URL"))) }
    single { createService<ZalviViaApiService>("Auth", getProperty("API_URL")) }

    // Use cases
    factory(definition = DataModuleLambda34)
    // Use cases are factories, so each injection gets a fresh instance and none is shared between
    // callers.
    factory(definition = DataModuleLambda35)
    factory(definition = DataModuleLambda36)
    factory(definition = DataModuleLambda37)
    factory(definition = DataModuleLambda45)
    factory(definition = MarkerUseCaseDefinition)
    factory(definition = PaymentUseCaseDefinition)
    // Both constructor arguments are resolved by type from the constructor's parameter types, anew
    // each time a NotificationDatasource is created.
    factory { NotificationDatasource(get(), get()) }

    // Database
    single(definition = DataModuleLambda40)

    // Holder
    factory(definition = DataModuleLambda41)

    // UseCases
    factory(definition = BelneroUseCaseDefinition)
    // These are also factories, so no instance is shared between callers.
    factory(definition = TrackingUseCaseDefinition)
    factory(definition = OfficeFormServiceDefinition)

    // Firebase Datasources
    single(definition = FirebaseDatabaseDatasourceDefinition)

    // Payment Gateway
    single(named("PAYMENT_GATEWAY_BASE_URL"), definition = PaymentGatewayBaseUrlDefinition)

    // Mulesoft
    single(named("MULESOFT_API_URL_BASE"), definition = MulesoftApiUrlBaseDefinition)
    single(definition = MasterServiceDefinition)

    // Locations
    single(definition = LocationsApiDefinition)

    // Account
    single(definition = AccountServiceDefinition)
    single(definition = AccountApiDefinition)
    single(definition = FavouritesApiDefinition)

    // Ads
    single(definition = AdsRemoteServiceDefinition)

    // Remote data sources
    single(definition = ShipmentRepositoryDefinition)
    single(definition = SuggestionsDataSourceDefinition)

    // Postal codes
    single(definition = PostalCodeApiDefinition)
    // Legal terms
    single(definition = TyCApiDefinition)
    // Notifications
    single(definition = NotificationApiDefinition)
    // This is the API imported under the NotificationListApi alias, built like the other Retrofit
    // services against the "Auth" client and the API_URL property.
    single { createService<NotificationListApi>("Auth", getProperty("API_URL")) }
    // Office form
    single(definition = OfficeFormApiDefinition)
    // Ixlelio
    single(definition = IxlelioApiDefinition)

    // PRERECORD CODES
    single(definition = PrerecordCodesApiDefinition)

    // SHIPMENT HISTORY
    single(definition = ShipmentHistoryApiDefinition)
    // DOCUMENT
    single(definition = DocumentApiDefinition)

    // SHIPMENTS
    single(definition = ShipmentTrackingApiDefinition)
    // TICKETS
    // PAQ BOOK
    single(definition = BelneroApiDefinition)
    // PRINT
    // RECEIPT
    // INVOICE
    // CUSTOMS
    single(definition = CustomsApiDefinition)
    // CIRCUIT
    // PAYMENT
    single(definition = DataModuleDefinition77)
    // MARKER points
    single(definition = DataModuleDefinition78)

    // Interceptors
    single(definition = DataModuleDefinition79)
    // These interceptor singles are resolved by type wherever get() asks for them.
    single(definition = DataModuleDefinition80)
    single(definition = DataModuleDefinition81)
    single(definition = DataModuleDefinition82)
    single(definition = DataModuleDefinition83)

    // SERVICES ROOT
    single(named("Auth"), definition = DataModuleDefinition84)

    // createService finds a service's client by this qualifier or by "Auth" through
    // get<OkHttpClient>, so both named definitions must yield an OkHttpClient or every service
    // that names them fails to resolve.
    single(named("Mulesoft"), definition = DataModuleDefinition85)

    // Definición para el cliente privado
    single<OkHttpClient>(named("Private")) {
        // The Private and public clients call DataModuleDefinition83 directly, so each gets its own
        // logging interceptor rather than the single registered above.
        createRetrofit(severHeaderInterceptor = get<HeaderInterceptor>(), loggingInterceptor = DataModuleDefinition83(this, it))
    }

    // Definición para el cliente público
    single<OkHttpClient> {
        // An unqualified get<OkHttpClient>() resolves to this client. It has no header
        // interceptor, so its requests pass only the connectivity and logging interceptors.
        createRetrofit(loggingInterceptor = DataModuleDefinition83(this, it))
    }
}

/**
 * Returns an OkHttpClient rather than a Retrofit instance. It allows HTTP/1.1 only, with 60-second
 * connect and read timeouts. The optional header interceptor, the connectivity interceptor from
 * Koin and then the logging interceptor are added in that order, and OkHttp runs them in the same
 * order, so logging sees headers that were set earlier. For example, the Private client gets three
 * interceptors and the public client two.
 */
private fun Scope.createRetrofit(severHeaderInterceptor: Interceptor? = null, loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
    OkHttpClient.Builder()
        .protocols(listOf(Protocol.HTTP_1_1))
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .apply { severHeaderInterceptor?.let { addInterceptor(it) } }
        .addInterceptor(get<ConnectivityInterceptor>())
        .addInterceptor(loggingInterceptor)
        .build()

/**
 * Inline with a reified T so that T::class.java can be handed to Retrofit's create. client is the
 * qualifier name of an OkHttpClient definition. Each call builds a new Gson with serializeNulls,
 * so null fields are sent as explicit JSON nulls instead of being left out.
 */
private inline fun <reified T> Scope.createService(client: String, baseUrl: String): T =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(get<OkHttpClient>(named(client)))
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
        .build()
        .create(T::class.java)
