/*
 * Registers the domain-layer use cases and build constants with Koin as a lambda with a Module
 * receiver, which has to be applied to a Module, for example through module { }, before it takes
 * effect. The three build values are qualified singletons. Every other entry is a factory, so each
 * get() of a use case builds a new instance, and consumers share only what that instance's own
 * dependencies share. Constructor arguments come from get(), which resolves by the expected
 * parameter type against all modules loaded into the same Koin application. Resolution happens
 * lazily at first request, so the order of definitions in this block does not matter, and a
 * missing definition only fails when something needing it is resolved.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.BuildConfig
import app.auth.data.AuthRepositoryHolder
import app.auth.data.PersonalDataEncryptor
import app.common.result.StorageInteractor
import app.data.login.LoginSupport
import app.appointment.usecase.BookAppointmentUseCase
import app.appointment.usecase.DeleteAppointmentUseCase
import app.appointment.usecase.GetAppointmentUseCase
import app.appointment.usecase.UpdateAppointmentUseCase
import app.branolor.usecase.BranoLorPresenceUseCase
import app.branolor.usecase.BranoLorStatusUseCase
import app.branolor.usecase.GetBranoLor
import app.branolor.usecase.RemoveBranoLor
import app.branolor.usecase.SaveBranoLor
import app.branolor.usecase.UpdateBranoLor
import app.ixlelio.usecase.FilePermissionGranted
import app.ixlelio.usecase.GetIxlelioResponse
import app.ixlelio.usecase.GetShipmentOffice
import app.ixlelio.usecase.SetFilePermissionGranted as SetFilePermissionUseCase
import app.ixlelio.usecase.ConfirmPayment
import app.customs.usecase.CustomsBlockShipment
import app.customs.usecase.CustomsByCode
import app.customs.usecase.CustomsByCodeAndAlias
import app.customs.usecase.CustomsHistoryByShipment
import app.customs.usecase.CustomsInfoByShipment
import app.customs.usecase.CustomsPaymentRequest
import app.customs.usecase.CustomsPaymentUpdate
import app.customs.usecase.CustomsStatusByShipment
import app.customs.usecase.CustomsStatusUseCase
import app.customs.usecase.CustomsUseCase
import app.customs.usecase.ReceiverDataUseCase
import app.belnero.usecase.ConfigurationUseCase
import app.belnero.usecase.BelneroInit
import app.belnero.usecase.BelneroSettings
import app.belnero.usecase2.CheckBelneRoAssociated
import app.belnero.usecase2.GetBelneRoByCode
import app.belnero.usecase2.GetBelneRoByPhone
import app.belnero.usecase2.GetBelneRoDetail
import app.belnero.usecase2.GetBelneRoItems
import app.belnero.usecase2.GetPaqBooks
import app.belnero.usecase2.IsShipmentTypeEligible
import app.payment.usecase.GetShipmentPayment
import app.transaction.usecase.GenerateTransactionId
import app.searches.usecase.GetSearchSuggestions
import app.searches.usecase.GetSearches
import app.searches.usecase.SaveSearch
import app.searches.usecase.SyncSearches
import app.usecase.historical.HistoricalByCodeUseCase
import app.usecase.historical.HistoricalByIdUseCase
import app.usecase.historical.HistoricalLatestUseCase
import app.usecase.historical.UpdateHistoricalAliasUseCase
import app.usecase.mycodes.LoadMyCodes
import app.usecase.mycodes.MyCodesUpdateAliasUseCase
import app.usecase.mycodes.MyCodesByIdUseCase as MyCodesUseCase
import app.usecase.notifications.NotificationsFetchUseCase
import app.usecase.notifications.NotificationsLookupUseCase
import app.usecase.notifications.NotificationsRemoveUseCase
import app.usecase.shipment.ClearMemoryCache
import app.usecase.shipment.ShipmentDataLoadUseCase
import app.usecase.shipment.ShipmentDataSaveUseCase
import app.usecase.shipment.ShipmentOfficeFormLoadUseCase
import app.usecase.shipment.ShipmentOfficeFormSaveUseCase
import app.usecases.rates.FilterShipmentRates
import app.usecases.rates.GetShipmentCode
import app.termsandconditions.usecase.TermsAndConditionsFlowUseCase
import app.termsandconditions.usecase.TermsAndConditionsUseCase
import app.update.usecase.UpdateStatusUseCase
import app.update.usecase.UpdateTermsUseCase
import app.usecase.historical.DocumentRequestUseCase as HistoricalDocumentRequestUseCase
import iban.validation.IbanLengthValidator
import iban.validation.IbanLetterConverter
import home.AuthStatusUseCase
import home.OnlineStatusUseCase
import es.mellania.widget.domain.commons.DeleteFromPersistenceUseCase
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.domain.location.GetClosestItemsUseCase
import es.mellania.widget.domain.location.GetPoiAppointmentOfficeListsUseCase
import es.mellania.widget.domain.location.GetPoiCitypaqsListsUseCase
import es.mellania.widget.domain.location.GetPoiListsUseCase
import es.mellania.widget.domain.location.GetPoiOfficeListsUseCase
import es.mellania.widget.domain.location.GetPoiOfficeUseCase
import es.mellania.widget.domain.location.PostalCodeUseCase
import es.mellania.widget.domain.login.GetPrivateKeyUseCase
import es.mellania.widget.domain.login.GetPublicKeyLoginUseCase
import es.mellania.widget.domain.login.GetPublicKeyPasswordUseCase
import es.mellania.widget.domain.login.ResetPasswordUseCase
import es.mellania.widget.domain.login.SendEmailCodePasswordUseCase
import es.mellania.widget.domain.login.SendPhoneCodePasswordUseCase
import es.mellania.widget.domain.login.SignInUseCase
import es.mellania.widget.domain.login.SyncRecentsUseCase
import es.mellania.widget.domain.login.VerifyCodePasswordUseCase
import es.mellania.widget.domain.notifications.GetNotificationStatus
import es.mellania.widget.domain.notifications.SubscribeNotifications
import es.mellania.widget.domain.notifications.UnsubscribeNotifications
import es.mellania.widget.domain.profile.AddVerifiedPhoneUseCase
import es.mellania.widget.domain.profile.GetProfilePrivateKeyUseCase
import es.mellania.widget.domain.profile.GetPublicKeyUseCase
import es.mellania.widget.domain.profile.ModifyUseCase
import es.mellania.widget.domain.recents.DeleteAllRecentsUseCase
import es.mellania.widget.domain.recents.DeleteRecentSearchUseCase
import es.mellania.widget.domain.recents.GetRecentSearchListUseCase
import es.mellania.widget.domain.recents.SaveRecentSearchUseCase
import es.mellania.widget.domain.register.GetPublicKeyRegisterUseCase
import es.mellania.widget.domain.register.IsEmailInUseUseCase
import es.mellania.widget.domain.register.IsPhoneInUseUseCase
import es.mellania.widget.domain.register.RegisterUseCase
import es.mellania.widget.domain.register.SendEmailCodeUseCase
import es.mellania.widget.domain.register.SendPhoneCodeUseCase
import es.mellania.widget.domain.register.VerifyCodeUseCase
import es.mellania.widget.domain.shipping.GetShipmentEventListUseCase
import es.mellania.widget.domain.suggestion.GetSuggestionDetailsUseCase
import es.mellania.widget.domain.suggestion.GetSuggestionUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteAllCloudFavourites
import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteCloudShipmentFromFavourites
import es.mellania.widget.domain.usecases.favourites.DeleteFavouriteUseCase
import es.mellania.widget.domain.usecases.favourites.GetCloudFavourites
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentListUseCase
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentUseCase
import es.mellania.widget.domain.usecases.favourites.GetOldFavouriteShipmentsListUseCase
import es.mellania.widget.domain.usecases.favourites.ModifyAliasCloudFavourite
import es.mellania.widget.domain.usecases.favourites.SaveCloudIxlelioToFavourites
import es.mellania.widget.domain.usecases.favourites.SaveCloudShipmentToFavourites
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import es.mellania.widget.domain.usecases.favourites.SyncFavourites
import es.mellania.widget.domain.usecases.iban.CheckIBAN
import es.mellania.widget.domain.usecases.locations.GetLocationCitiesByPostalCode
import es.mellania.widget.domain.usecases.belnero.UpdateBelneRoAlias
import es.mellania.widget.domain.usecases.searches.DeleteSearch
import es.mellania.widget.domain.usecases.searches.DeleteSearches
import es.mellania.widget.domain.usecases.termsandconditions.AcceptApiClearDbTermsAndConditions
import es.mellania.widget.domain.usecases.termsandconditions.AcceptLoginTermsAndConditions
import es.mellania.widget.domain.usecases.termsandconditions.GetApiSaveDbTermsAndConditions
import es.mellania.widget.domain.usecases.termsandconditions.GetApiSaveDbTermsAndConditionsFlow
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * All three build values are String definitions, so only their qualifier tells them apart. A
 * consumer must ask with the same named(...) string, and an unqualified String request will not
 * match any of them. VERSION_CODE is converted with toString so it joins the other two as a
 * String, for example a code of 42 is injected as "42". A single is created once per Koin
 * container on first request and reused after that.
 */
val domainModule: Module.() -> Unit = {
    single(named("BUILD_TYPE")) { BuildConfig.BUILD_TYPE }
    single(named("VERSION_CODE")) { BuildConfig.VERSION_CODE.toString() }
    single(named("VERSION_NAME")) { BuildConfig.VERSION_NAME }

    // HOME
    factory<OnlineStatusUseCase> { OnlineStatusUseCase(get()) }

    // Persistence
    factory<GetFromPersistenceUseCase> { GetFromPersistenceUseCase(get()) }
    factory<PutInPersistenceUseCase> { PutInPersistenceUseCase(get()) }
    factory<StorageInteractor> { StorageInteractor(get()) }
    factory<DeleteFromPersistenceUseCase> { DeleteFromPersistenceUseCase(get()) }

    // Favourites
    factory<GetOldFavouriteShipmentsListUseCase> { GetOldFavouriteShipmentsListUseCase(get()) }
    factory<GetFavouriteShipmentListUseCase> { GetFavouriteShipmentListUseCase(get()) }
    factory<GetFavouriteShipmentUseCase> { GetFavouriteShipmentUseCase(get()) }
    factory<SaveFavouriteShipmentUseCase> { SaveFavouriteShipmentUseCase(get(), get()) }
    factory<DeleteFavouriteUseCase> { DeleteFavouriteUseCase(get(), get()) }
    factory<DeleteAllFavouritesUseCase> { DeleteAllFavouritesUseCase(get()) }

    // Recent searches
    factory<GetRecentSearchListUseCase> { GetRecentSearchListUseCase(get()) }
    factory<SaveRecentSearchUseCase> { SaveRecentSearchUseCase(get(), get()) }
    factory<DeleteRecentSearchUseCase> { DeleteRecentSearchUseCase(get(), get()) }
    factory<DeleteAllRecentsUseCase> { DeleteAllRecentsUseCase(get()) }

    // Locations
    factory<GetPoiListsUseCase> { GetPoiListsUseCase(get()) }
    factory<GetPoiAppointmentOfficeListsUseCase> { GetPoiAppointmentOfficeListsUseCase(get()) }
    factory<GetPoiOfficeListsUseCase> { GetPoiOfficeListsUseCase(get()) }
    factory<GetPoiCitypaqsListsUseCase> { GetPoiCitypaqsListsUseCase(get()) }
    factory<GetPoiOfficeUseCase> { GetPoiOfficeUseCase(get()) }
    factory<GetClosestItemsUseCase> { GetClosestItemsUseCase(get()) }
    factory<PostalCodeUseCase> { PostalCodeUseCase(get()) }
    factory<GetLocationCitiesByPostalCode> { GetLocationCitiesByPostalCode(get()) }

    // Shipments
    factory<GetShipmentEventListUseCase> { GetShipmentEventListUseCase(get()) }

    // Suggestions
    factory<GetSuggestionUseCase> { GetSuggestionUseCase(get()) }
    factory<GetSuggestionDetailsUseCase> { GetSuggestionDetailsUseCase(get()) }

    // Email Registration
    factory<GetPublicKeyRegisterUseCase> { GetPublicKeyRegisterUseCase(get()) }
    factory<IsEmailInUseUseCase> { IsEmailInUseUseCase(get()) }
    factory<SendEmailCodeUseCase> { SendEmailCodeUseCase(get()) }

    // Phone Registration
    factory<IsPhoneInUseUseCase> { IsPhoneInUseUseCase(get()) }
    factory<SendPhoneCodeUseCase> { SendPhoneCodeUseCase(get()) }

    // Common Registration
    factory<VerifyCodeUseCase> { VerifyCodeUseCase(get()) }
    factory<RegisterUseCase> { RegisterUseCase(get()) }

    // Login
    factory<GetPublicKeyLoginUseCase> { GetPublicKeyLoginUseCase(get()) }
    factory<SignInUseCase> { SignInUseCase(get()) }
    factory<GetPrivateKeyUseCase> { GetPrivateKeyUseCase(get()) }
    factory<GetProfilePrivateKeyUseCase> { GetProfilePrivateKeyUseCase(get()) }
    factory<PersonalDataEncryptor> { PersonalDataEncryptor() }
    factory<LoginSupport> {
        // Each resolution constructs a new LoginSupport with no arguments. Nothing from the
        // container reaches it through this definition, unlike the other login entries above,
        // which each take one resolved dependency.
        LoginSupport(
        )
    }

    // Reset Password
    factory<GetPublicKeyPasswordUseCase> { GetPublicKeyPasswordUseCase(get()) }
    factory<SendEmailCodePasswordUseCase> { SendEmailCodePasswordUseCase(get()) }
    factory<SendPhoneCodePasswordUseCase> { SendPhoneCodePasswordUseCase(get()) }
    factory<VerifyCodePasswordUseCase> { VerifyCodePasswordUseCase(get()) }
    factory<ResetPasswordUseCase> { ResetPasswordUseCase(get()) }

    // Cloud Favourites
    factory<SyncFavourites> { SyncFavourites(get()) }
    factory<GetCloudFavourites> { GetCloudFavourites(get()) }
    factory<SaveCloudShipmentToFavourites> { SaveCloudShipmentToFavourites(get()) }
    factory<SaveCloudIxlelioToFavourites> { SaveCloudIxlelioToFavourites(get()) }
    factory<ModifyAliasCloudFavourite> { ModifyAliasCloudFavourite(get()) }
    factory<DeleteCloudShipmentFromFavourites> { DeleteCloudShipmentFromFavourites(get()) }
    factory<DeleteAllCloudFavourites> { DeleteAllCloudFavourites(get()) }

    // Cloud Recents
    factory<SyncRecentsUseCase> { SyncRecentsUseCase(get()) }

    // User Data
    factory<GetPublicKeyUseCase> { GetPublicKeyUseCase(get()) }
    factory<ModifyUseCase> { ModifyUseCase(get()) }
    factory<AddVerifiedPhoneUseCase> { AddVerifiedPhoneUseCase(get()) }

    // Terms and conditions
    factory<AcceptLoginTermsAndConditions> { AcceptLoginTermsAndConditions(get()) }
    factory<GetApiSaveDbTermsAndConditions> { GetApiSaveDbTermsAndConditions(get()) }
    factory<GetApiSaveDbTermsAndConditionsFlow> { GetApiSaveDbTermsAndConditionsFlow(get()) }
    factory<TermsAndConditionsUseCase> { TermsAndConditionsUseCase(get()) }
    factory<TermsAndConditionsFlowUseCase> { TermsAndConditionsFlowUseCase(get()) }
    factory<AcceptApiClearDbTermsAndConditions> { AcceptApiClearDbTermsAndConditions(get()) }

    // Notifications
    factory<GetNotificationStatus> { GetNotificationStatus(get()) }
    factory<SubscribeNotifications> { SubscribeNotifications(get()) }
    factory<UnsubscribeNotifications> { UnsubscribeNotifications(get()) }

    // Ixlelio
    factory<FilePermissionGranted> { FilePermissionGranted(get()) }
    factory<SetFilePermissionUseCase> { SetFilePermissionUseCase(get()) }
    factory<GetShipmentOffice> { GetShipmentOffice(get()) }
    factory<GetIxlelioResponse> { GetIxlelioResponse(get()) }
    factory<ConfirmPayment> { ConfirmPayment(get()) }


    // Delivery management
    factory<MyCodesUseCase> {
        // Koin keys this definition by the imported class MyCodesByIdUseCase. The alias
        // MyCodesUseCase only renames it inside this file, so consumers resolve it by the real
        // class, whatever they call it locally.
        MyCodesUseCase(get())
    }

    factory<LoadMyCodes> { 
        // The single argument is positional, so get() is inferred from the type of the first
        // constructor parameter. Adding a parameter before it would change what is resolved, or
        // fail to compile.
        LoadMyCodes(
            get()
        ) 
    }
    
    factory<MyCodesUpdateAliasUseCase> { 
        // The named argument ties this line to the parameter name myCodesRepository, so renaming
        // that parameter breaks compilation here. The parameter's type still decides which
        // definition get() resolves.
        MyCodesUpdateAliasUseCase(
            myCodesRepository = get()
        ) 
    }

    factory<HistoricalLatestUseCase> {
        // The four historical use cases each receive whatever the definition for the
        // historicalRepository type yields. If that definition is a single, all four share one
        // repository. If it is a factory, each gets its own.
        HistoricalLatestUseCase(
            historicalRepository = get()
        )
    }

    factory<HistoricalByIdUseCase> {
        // Lookup by id is a separate class from lookup by code further down, although both are
        // built the same way from historicalRepository.
        HistoricalByIdUseCase(
            historicalRepository = get()
        )
    }
    
    factory<UpdateHistoricalAliasUseCase> {
        // Alias updates go through the same repository type as the reads. Whether a read-side use
        // case sees the change depends on whether that repository instance is shared.
        UpdateHistoricalAliasUseCase(
            historicalRepository = get()
        )
    }
    
    factory<HistoricalByCodeUseCase> {
        // The factory is resolved per request, so each caller gets a new HistoricalByCodeUseCase
        // backed by the historicalRepository definition.
        HistoricalByCodeUseCase(
            historicalRepository = get()
        )
    }
    
    factory<HistoricalDocumentRequestUseCase> {
        // This is the imported DocumentRequestUseCase, renamed with an alias only in this file. It
        // is registered under its real class and is built from a documentRepository rather than
        // the historical repository.
        HistoricalDocumentRequestUseCase(
            documentRepository = get()
        )
    }

    factory<GetAppointmentUseCase> {
        // The appointment use cases name their parameter repository. Only its type, not the name,
        // decides which definition get() supplies.
        GetAppointmentUseCase(
            repository = get()
        )
    }
    
    factory<BookAppointmentUseCase> {
        // Booking, reading, updating and deleting appointments are separate classes resolved from
        // the same repository type. Any state they share lives in that repository's instance.
        BookAppointmentUseCase(
            repository = get()
        )
    }
    
    factory<UpdateAppointmentUseCase> {
        // The update use case is built exactly like its three siblings, one named repository
        // argument per construction.
        UpdateAppointmentUseCase(
            repository = get()
        )
    }
    
    factory<DeleteAppointmentUseCase> {
        // A new DeleteAppointmentUseCase is created per injection, so it holds no state across
        // screens that each request one.
        DeleteAppointmentUseCase(
            repository = get()
        )
    }
    
    // SHIPMENT DATA - Use Cases
    factory<ShipmentDataSaveUseCase> {
        // Save and load of shipment data are separate factory instances. Data saved through one
        // can only be read back through the other if the memoryRepository definition hands both
        // the same instance.
        ShipmentDataSaveUseCase(
            memoryRepository = get()
        )
    }
    
    factory<ClearMemoryCache> {
        // ClearMemoryCache takes its single dependency positionally, unlike the neighbouring
        // shipment use cases, which name memoryRepository. Only the parameter's type decides what
        // it receives.
        ClearMemoryCache(
            get()
        )
    }
    
    factory<ShipmentDataLoadUseCase> {
        // The loading use case reads through memoryRepository. Its results reflect whatever the
        // resolved repository instance currently holds.
        ShipmentDataLoadUseCase(
            memoryRepository = get()
        )
    }
    
    factory<ShipmentOfficeFormLoadUseCase> {
        // The office-form load and save pair follow the same rule as the shipment data pair: they
        // see each other's data only through a shared repository instance.
        ShipmentOfficeFormLoadUseCase(
            memoryRepository = get()
        )
    }
    
    factory<ShipmentOfficeFormSaveUseCase> {
        // A new instance of the save use case is made on every request. Calling it from several
        // screens keeps no per-use-case state between them.
        ShipmentOfficeFormSaveUseCase(
            memoryRepository = get()
        )
    }
    
    // ========== PAQ BOOK UseCases ==========
    
    factory<IsShipmentTypeEligible> {
        // These eight use cases, the three under the second PAQ BOOK heading and
        // GenerateTransactionId all take a belneRoRepository. Changing that parameter's type means
        // updating each of them.
        IsShipmentTypeEligible(
        )
    }
    
    factory<CheckBelneRoAssociated> {
        // This is the only entry in this group whose dependency is passed positionally. Its
        // constructor's parameter order, not a name, decides what get() fills.
        CheckBelneRoAssociated(
            get()
        )
    }
    
    factory<GetBelneRoByPhone> {
        // Lookup by phone receives the repository through the named belneRoRepository parameter,
        // so a rename of that parameter must be mirrored here.
        GetBelneRoByPhone(
            belneRoRepository = get()
        )
    }
    
    factory<GetPaqBooks> {
        // GetPaqBooks takes one positional dependency resolved by type.
        GetPaqBooks(
            get()
        )
    }
    
    factory<GetBelneRoItems> {
        // The items, detail and by-code lookups all name belneRoRepository. They read from the
        // same repository type and are built independently per request.
        GetBelneRoItems(
            belneRoRepository = get()
        )
    }
    
    factory<GetBelneRoDetail> {
        // The detail use case is constructed fresh on each injection with its repository resolved
        // by the belneRoRepository parameter type.
        GetBelneRoDetail(
            belneRoRepository = get()
        )
    }
    
    factory<GetBelneRoByCode> {
        // Lookup by code is its own class next to lookup by phone and detail, and it is wired the
        // same way.
        GetBelneRoByCode(
            belneRoRepository = get()
        )
    }
    
    factory<UpdateBelneRoAlias> {
        // UpdateBelneRoAlias comes from es.mellania.widget.domain.usecases.belnero rather than the
        // app.belnero packages of its neighbours. It is built with no arguments, so this
        // definition resolves nothing for it.
        UpdateBelneRoAlias(
        )
    }

    // ========== NOTIFICATIONS UseCases ==========
    factory<NotificationsLookupUseCase> {
        // These three notifications use cases are distinct classes from GetNotificationStatus,
        // SubscribeNotifications and UnsubscribeNotifications registered earlier. Each depends on
        // a notificationsRepository.
        NotificationsLookupUseCase(
            notificationsRepository = get()
        )
    }

    factory<NotificationsRemoveUseCase> {
        // Removal goes through the same repository type as lookup and fetch. A later lookup
        // reflects a removal only through that repository.
        NotificationsRemoveUseCase(
            notificationsRepository = get()
        )
    }

    factory<NotificationsFetchUseCase> {
        // The fetch use case is created per request with its notificationsRepository resolved by
        // type.
        NotificationsFetchUseCase(
            notificationsRepository = get()
        )
    }

    // ========== CLOSER CARD UseCases ==========
    factory<GetBranoLor> {
        // StorageInteractor is declared above as a factory, so GetBranoLor, RemoveBranoLor and
        // UpdateBranoLor each get their own interactor. Stored closer card data they all see
        // must live in the dependency the interactor itself receives.
        GetBranoLor(
            branoLorRepository = get()
        )
    }

    factory<RemoveBranoLor> {
        // Removing and updating closer card data both go through branoLorRepository. Results are
        // visible to GetBranoLor only through the repository instance they resolve.
        RemoveBranoLor(
            branoLorRepository = get()
        )
    }

    factory<UpdateBranoLor> {
        // UpdateBranoLor names its dependency branoLorRepository, like GetBranoLor and
        // RemoveBranoLor.
        UpdateBranoLor(
            branoLorRepository = get()
        )
    }

    // ========== CUSTOMS UseCases ==========
    factory<CustomsStatusByShipment> {
        // Most customs use cases name their dependency customsRepository. They differ only in
        // which query they run, and each is a fresh instance per request.
        CustomsStatusByShipment(
            customsRepository = get()
        )
    }

    factory<CustomsInfoByShipment> {
        // Info by shipment is a separate use case from status and history, all resolved from the
        // customs repository type.
        CustomsInfoByShipment(
            customsRepository = get()
        )
    }

    factory<CustomsHistoryByShipment> {
        // History by shipment is built identically to its siblings, one named repository argument
        // each.
        CustomsHistoryByShipment(
            customsRepository = get()
        )
    }

    factory<CustomsBlockShipment> {
        // Blocking a shipment goes through the same repository type as the read queries above.
        CustomsBlockShipment(
            customsRepository = get()
        )
    }

    factory<CustomsUseCase> {
        // CustomsUseCase and CustomsStatusUseCase take their dependency positionally, so their
        // constructor's first parameter type alone determines what is injected.
        CustomsUseCase(
            get()
        )
    }

    factory<CustomsByCodeAndAlias> {
        // Lookup by code and alias uses the customsRepository name. The plain by-code lookup below
        // names its parameter differently.
        CustomsByCodeAndAlias(
            customsRepository = get()
        )
    }

    factory<CustomsByCode> {
        // CustomsByCode names its parameter repository rather than customsRepository. Its type
        // still decides the resolved definition.
        CustomsByCode(
            repository = get()
        )
    }

    factory<CustomsStatusUseCase> {
        // CustomsStatusUseCase is separate from CustomsStatusByShipment above and takes one
        // positional dependency.
        CustomsStatusUseCase(
            get()
        )
    }

    factory<CustomsPaymentUpdate> {
        // Payment update and payment request both go through customsRepository. Payment retrieval
        // uses a separate gateway repository.
        CustomsPaymentUpdate(
            customsRepository = get()
        )
    }

    factory<GetShipmentPayment> {
        // GetShipmentPayment resolves a paymentGatewayRepository rather than the customs
        // repository, so payment data it reads is not tied to the customs definitions.
        GetShipmentPayment(
            paymentGatewayRepository = get()
        )
    }

    factory<ReceiverDataUseCase> {
        // ReceiverDataUseCase takes one positional dependency resolved by its parameter type.
        ReceiverDataUseCase(
            get()
        )
    }

    factory<CustomsPaymentRequest> {
        // Payment requests are built per injection from the same customs repository type as
        // payment updates.
        CustomsPaymentRequest(
            customsRepository = get()
        )
    }

    factory<BranoLorStatusUseCase> {
        // The status and presence use cases for closer cards each take one positional dependency,
        // resolved from whichever definition matches that parameter's type.
        BranoLorStatusUseCase(
            get()
        )
    }

    factory<BranoLorPresenceUseCase> {
        // BranoLorPresenceUseCase is a new instance per request, wired positionally like
        // BranoLorStatusUseCase.
        BranoLorPresenceUseCase(
            get()
        )
    }

    factory<SaveBranoLor> {
        // SaveBranoLor additionally needs mobileNumberUtil. No definition in this block provides
        // it, so a loaded module must, or resolving SaveBranoLor fails at first use.
        SaveBranoLor(
            branoLorRepository = get()
        )
    }

    // ==================== PAQ BOOK UseCases ====================

    factory<ConfigurationUseCase> {
        // ConfigurationUseCase takes its dependency positionally, while BelneroInit and
        // BelneroSettings below name theirs configurationRepository.
        ConfigurationUseCase(
            get()
        )
    }

    factory<BelneroInit> {
        // Init and settings read through the same configurationRepository type. Any configuration
        // one writes reaches the other only through a shared instance.
        BelneroInit(
            configurationRepository = get()
        )
    }

    factory<BelneroSettings> {
        // A new BelneroSettings is created per injection with configurationRepository resolved by
        // type.
        BelneroSettings(
            configurationRepository = get()
        )
    }

    // Update
    factory<UpdateStatusUseCase> { UpdateStatusUseCase(get()) }
    factory<UpdateTermsUseCase> { UpdateTermsUseCase(get()) }

    factory<GetSearches> {GetSearches(searchesRepository = get(), preferencesRepository = get())}
    factory<SaveSearch> {SaveSearch(searchesRepository = get(), preferencesRepository = get())}
    factory<DeleteSearch> {DeleteSearch(searchesRepository = get(), preferencesRepository = get())}
    factory<DeleteSearches> { DeleteSearches(get(), get()) }

    factory<GetSearchSuggestions> {GetSearchSuggestions(get(), get())}

    factory<CheckIBAN> { CheckIBAN() }

    factory<IbanLengthValidator>{ IbanLengthValidator() }
    factory<IbanLetterConverter>{ IbanLetterConverter() }

    factory<AuthRepositoryHolder> {
        // Each resolution wraps a freshly resolved dependency in a new AuthRepositoryHolder. This
        // definition does not share one holder between consumers.
        AuthRepositoryHolder(get())
    }

    factory<GenerateTransactionId> {
        // GenerateTransactionId is constructed with no arguments, so nothing is resolved for it
        // here, and each caller gets its own instance.
        GenerateTransactionId(
        )
    }

    factory<AuthStatusUseCase> {
        // sessionHandler and localRepository are filled by type. CheckIBAN, ReceiverDataUseCase
        // and BranoLorStatusUseCase also take a localRepository, so all of them depend on the
        // same type.
        AuthStatusUseCase(
            get()
        )
    }

    factory<SyncSearches> {
        // Both arguments are positional. Each get() is inferred from the type of the matching
        // constructor parameter, so reordering two parameters of different types still compiles
        // and resolves correctly.
        SyncSearches(
            get(),
            get()
        )
    }

    factory<FilterShipmentRates> { FilterShipmentRates(get()) }

    factory<GetShipmentCode> { GetShipmentCode(get()) }
}
