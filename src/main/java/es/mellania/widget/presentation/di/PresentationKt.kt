/*
 * Declares a Koin module that tells the container how to build the presentation layer's view
 * models, navigators, coordinators, a coroutine dispatcher and some data held in scopes. The kind
 * of each entry sets its lifetime: viewModel keeps the instance in the requesting owner's
 * ViewModel store, factory builds a new one on every request, single keeps one for the whole
 * container, and scoped keeps one per open scope. Each builder either calls a constructor whose
 * arguments get() resolves by parameter type, or passes the resolving Scope and the caller's
 * parameters to a separate definition.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.ShopNavigator
import app.mobile.core.ui.services.office.form.receiver.ReceiverFormViewModel
import app.mobile.core.ui.services.office.form.sender.SenderFormViewModel
import es.mellania.widget.presentation.shipment.dialogs.ShipmentDialogCoordinator
import es.mellania.widget.presentation.shipment.ixlelio.directions.receiver.ReceiverViewModel
import es.mellania.widget.presentation.shipment.ixlelio.directions.sender.SenderViewModel
import es.mellania.widget.presentation.shipment.ixlelio.extras.ShipmentExtrasViewModel
import app.appointment.date.NetworkStatusViewModel
import app.notifications.viewmodel.NotificationsViewModel
import app.navigation.coordinator.ServiceCoordinator
import app.termsandconditions.TermsAndConditionsBaseViewModel
import es.mellania.widget.presentation.notifications.NotificationElement
import es.mellania.widget.presentation.notifications.detail.NotificationDetailsViewModel
import es.mellania.widget.presentation.notifications.options.NotificationsOptionsViewModel
import es.mellania.widget.presentation.notifications.settings.NotificationsSettingsViewModel
import es.mellania.widget.presentation.login.firsttimelogin.FirstTimeLoginViewModel
import app.zalvivia.SimpleShptScope
import branolor.BranoLorDirections
import branolor.knowmore.RequestCardViewModel
import app.nav.navigation.CustomsNavigator
import es.mellania.widget.presentation.customs.CustomsDataScope
import es.mellania.widget.presentation.customs.CustomsScope
import app.zalvivia.measurements.SimpleShptMeasurementsViewModel
import app.shipment.form.watchers.DirectionsViewModel
import app.common.shared.core.burofax.configuration.company.CompanyViewModel
import app.core.shared.base.shipment.directions.particular.ParticularViewModel
import es.mellania.widget.presentation.walkthrough.WalkthroughViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import app.history.ui.breakdown.IxlelioReuseViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * No builder runs when the module is declared; each runs only when its type is requested. The
 * module must be loaded into a started Koin context first, and a missing dependency shows up only
 * when that request is made.
 */
val presentationModule = module {
    // The argument names only label the constructor parameters; each get() still picks its
    // definition by the parameter's type.
    viewModel { WalkthroughViewModel(coordinator = get(), interactor = get()) }
    // Registered when their screens come into the build:
    viewModel { NotificationsViewModel(get(), get(), get(), get(), get()) }
    // The destructured lambda parameter means the caller must pass the NotificationElement as the
    // first injection parameter, for example with parametersOf(element); the other three arguments
    // come from the container.
    viewModel { (element: NotificationElement) -> NotificationDetailsViewModel(element, get(), get(), get()) }

    // Of the ten arguments only the eighth has a qualifier: it resolves the definition named
    // "VERSION_NAME", which must be loaded for this view model to build. The other nine take the
    // unqualified definition of their type.
    viewModel { NotificationsSettingsViewModel(get(), get(), get(), get(), get(), get(), get(), get(named("VERSION_NAME")), get(), get()) }
    viewModel { NotificationsOptionsViewModel(get(), get()) }
    // notifications: the navigators their view models take
    factory { NotificationsNavigatorFactory(this, it) }
    // Passing a definition value works like writing a lambda: Koin invokes it with the resolving
    // Scope as receiver and the caller's parameters.
    factory(definition = PaymentNavigatorFactory)
    factory(definition = NavigatorCoordinatorFactory)

    viewModel { SenderFormViewModel() }
    viewModel { ReceiverFormViewModel() }
    viewModel { IxlelioReuseViewModel(get(), get(), get(), get(), get()) }

    // One ServiceCoordinator serves the whole container; its ShopNavigator is created here
    // directly, not resolved from the container.
    single { ServiceCoordinator(ShopNavigator()) }
    // Envíos: the hub and the simple shipment, whose screens share the scope "SimpleShptScopeID"
    factory(definition = StampsNavigatorFactory)
    // The lambda forwards the resolving Scope (this) and the caller's ParametersHolder (it) to a
    // builder function; as a factory, each injection calls it again and gets a fresh result.
    factory { ShipmentCoordinatorFactory(this, it) }
    factory { PostcodeNavigatorFactory(this, it) }
    factory { ParcelNavigatorFactory(this, it) }
    factory { ZalviViaCoordinatorFactory(this, it) }
    factory { ReviewMeasuresCoordinatorFactory(this, it) }
    factory(definition = AliasDialogNavigatorDefinition)
    factory { DialogCoordinatorDefinition(this, it) }
    // Resolvable only from a SimpleShptScope scope, not from the root scope: it is built once per
    // open scope instance, shared by everything resolved there, and dropped when that scope
    // closes.
    scope<SimpleShptScope> { scoped { ZalviViaDataFactory(this, it) } }
    // params.component1() is the first injection parameter, passed as the sixth constructor
    // argument, so the caller must supply at least one parameter for this view model to build.
    viewModel { params -> SimpleShptMeasurementsViewModel(get(), get(), get(), get(), get(), params.component1(), get()) }
    viewModel { BaseSimpleShptViewModelDefinition(this, it) }
    viewModel { SimpleShptSummaryViewModelDefinition(this, it) }
    viewModel { ShipmentSimpleShptViewModelDefinition(this, it) }
    viewModel { SimpleShptAnalyticsViewModelDefinition(this, it) }
    viewModel { SimpleShptExtrasViewModelDefinition(this, it) }
    viewModel { SimpleShptTypeDeliveryViewModelDefinition(this, it) }
    viewModel { SimpleShptPaymentViewModelDefinition(this, it) }
    viewModel { PresentationModuleDefinition119(this, it) }
    viewModel { PresentationModuleDefinition120(this, it) }
    viewModel { SimpleShptAddressViewModelDefinition(this, it) }
    // the user forms of the shipment steps: the contact form's countries
    viewModel { DirectionsViewModel(get(), get()) }
    // the data forms of a person and of a company (the simple shipment's sender pages)
    factory { ParticularViewModel() }
    viewModel { CompanyViewModel() }
    viewModel { PresentationModuleDefinition121(this, it) }
    viewModel { PresentationModuleDefinition122(this, it) }
    factory { IxlelioNavigator2Factory(this, it) }
    factory { IxlelioDialogControllerFactory(this, it) }

    // Bound to CoroutineDispatcher under the qualifier "IO", so consumers must ask with
    // named("IO"); an unqualified CoroutineDispatcher request does not match it.
    single<CoroutineDispatcher>(named("IO")) { Dispatchers.IO }

    viewModel(definition = AuthViewModelDefinition)
    viewModel(definition = BaseActivityViewModelDefinition)
    viewModel(definition = DecryptUserViewModelDefinition)
    viewModel { NetworkStatusViewModel(get()) }
    viewModel(definition = SplashViewModelDefinition)
    viewModel(definition = locationProviderViewModelDefinition)
    // These singles are built on their first request and reused afterwards, so any state they hold
    // outlives individual screens.
    single(definition = AppNavigationCoordinatorDefinition)
    single(definition = AppNavigationCoordinator2Factory)
    single(definition = CoreDataLocationDefinition)
    factory { DispatcherPairFactory(this, it) }
    factory { ErrorSnackbarCoordinatorFactory(this, it) }
    factory(definition = LoginNavigatorDefinition)
    single(definition = NavigatorLifecycleFactory)
    // This single still receives parameters, but only the first resolution's parameters reach the
    // builder; later requests get the cached instance, and their parameters are ignored.
    single { PendingNavigatorFactory(this, it) }
    factory(definition = SupportNavigatorFactory)

    viewModel(definition = homeViewModelDefinition)
    factory(definition = BelneroNavigatorFactory)
    factory(definition = BelneroDialogCoordinatorFactory)
    // managed shipments: the list that the list and the detail share while their flow is open
    scope(named("BelneroID")) { scoped(definition = BelneRoListFactory) }
    // app-wide modals
    factory(definition = UpdateNavigatorDefinition)
    factory(definition = AppVersionStateDefinition)
    factory(definition = PersistenceUseCasesDefinition)
    factory(definition = PresentationModuleFactory13)
    factory { TrackingNavigatorFactory(this, it) }
    factory { HomeDialogCoordinatorFactory(this, it) }
    factory { PresentationModuleDefinition12(this, it) }
    single(definition = TermsAndConditionsViewModelDefinition)
    viewModel(definition = TermsAndConditionsBaseViewModelDefinition)
    // account: sign-in and profile
    viewModel(definition = LoginViewModelDefinition)
    viewModel(definition = ProfileViewModelDefinition)
    viewModel(definition = MyDataViewModelDefinition)
    viewModel(definition = SecurityFactory)
    viewModel(definition = LoginInfoViewModelDefinition)
    viewModel(definition = CountryListViewModelDefinition)
    // Each of the nineteen get() calls resolves by its constructor parameter's type with no
    // qualifier, so two parameters of the same type receive the same definition.
    viewModel {
        FirstTimeLoginViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    single(definition = NavigationCoordinatorDefinition)
    factory(definition = OfficesNavigatorDefinition)
    // search, map search, scanner, animal campaign and image screens
    viewModel(definition = SearchViewModelDefinition)
    viewModel(definition = mapSearchViewModelDefinition)
    viewModel(definition = BarcodeViewModelDefinition)
    viewModel { ZalbeNixViewModelFactory(this, it) }
    factory { ZalbeNixCoordinatorFactory(this, it) }
    factory(definition = ImageScreenNavigatorDefinition)
    // locator: the shipment locator and its events, the favourites and their modal
    viewModel(definition = ShipmentLocatorViewModelDefinition)
    viewModel(definition = ShipmentLocatorInfoViewModelDefinition)
    factory(definition = ShipmentLocatorNavigatorDefinition)
    viewModel(definition = FavouriteViewModelDefinition)
    viewModel(definition = ModalGeneralViewModelDefinition)
    // closer card: its screens share the card being added and the cards read, in the scope "BranoLorScopeID"
    factory { BranoLorCoordinatorFactory(this, it) }
    factory { BranoLorCoordinator2Factory(this, it) }
    factory { ContactsNavigatorFactory(this, it) }
    factory { SettingsNavigatorFactory(this, it) }
    // The scope is qualified by the type name of BranoLorDirections, so the two definitions below
    // are reachable only from a scope created with that qualifier.
    scope(named<BranoLorDirections>()) {
        // Both scoped objects live as long as one such scope instance: screens resolving from the
        // same instance share them, and closing it discards both.
        scoped { CloserCardsListFactory(this, it) }
        scoped { BranoLorFactory(this, it) }
    }
    viewModel { PresentationModuleFactory131(this, it) }
    viewModel { PresentationModuleDefinition123(this, it) }
    viewModel { PresentationModuleDefinition124(this, it) }
    viewModel { PresentationModuleDefinition125(this, it) }
    viewModel { PresentationModuleDefinition126(this, it) }
    viewModel { PresentationModuleFactory127(this, it) }
    viewModel { PresentationModuleFactory128(this, it) }
    viewModel { PresentationModuleFactory129(this, it) }
    viewModel { PresentationModuleFactory130(this, it) }
    viewModel { PresentationModuleFactory132(this, it) }
    viewModel { RequestCardViewModel(get(), get(), get()) }
    // help: the FAQs and a topic's questions, which share the topic chosen
    factory { HelpNavigatorFactory(this, it) }
    // As a single, one instance goes to every requester until the Koin context stops, so values
    // stored in it reach screens that resolve it separately.
    single(definition = FaqsArgsDefinition)
    factory(definition = FaqsCoordinatorDefinition)
    viewModel(definition = FaqsFactory)
    viewModel(definition = FaqsSortFactory)
    // appointments: the appointment screens' coordinator and dialogs; their view model is scoped to appointment_navigation
    factory(definition = HomeNavigatorFactory)
    factory(definition = AppointmentCoordinatorFactory)
    factory(definition = AppointmentDialogNavigatorFactory)
    factory(definition = AppointmentDialogPresenterFactory)
    // codes: the office forms' pre-registration codes
    factory(definition = AddressNavigatorFactory)
    factory(definition = MyCodesNavigatorFactory)
    factory(definition = MyCodesRouterFactory)
    factory(definition = MyCodesCoordinatorFactory)
    // burofax and office form: one burofax is prepared at a time, so its coordinator and step are one
    factory { IxlelioNavigatorFactory(this, it) }
    // As with the single above, parameters count only on the first resolution, and that one
    // instance is then shared by every requester.
    single { IxlelioCoordinatorFactory(this, it) }
    factory { OfficeFormCoordinatorFactory(this, it) }
    factory(definition = AttachmentManagerDefinition)
    // history: the coordinator of its screens
    factory(definition = HistoricalCoordinatorFactory)
    factory { ShipmentDialogCoordinator(get()) }
    viewModel { ShipmentExtrasViewModel(get(), get(), get(), get(), get()) }
    viewModel { SenderViewModel() }
    viewModel { ReceiverViewModel() }
    // the typed navigators that no definition above gives, and the coordinators that hold them
    factory { CardNavigatorFactory(this, it) }
    factory(definition = OrdersNavigatorFactory)
    factory { ReceiptNavigatorFactory(this, it) }
    factory(definition = ScreenCoordinatorFactory)
    factory { SimpleCoordinatorFactory(this, it) }
    factory { PresentationModuleDefinition117(this, it) }
    // customs: the entry, the procedure's screens, and the scopes of the procedure open and of the search opened from customs
    factory { AppNavigatorWrapperFactory(this, it) }
    factory { ReturnCoordinatorFactory(this, it) }
    // Built with no dependencies; as a factory, it returns a new CustomsNavigator on every
    // injection.
    factory { CustomsNavigator() }
    // CustomsDataScope and CustomsScope are separate scope types, so each scoped object below is
    // tied to its own scope instance, and the two can be closed independently.
    scope<CustomsDataScope> { scoped { CustomsShipmentFactory(this, it) } }
    scope<CustomsScope> { scoped { CustomsFlowFactory(this, it) } }
    viewModel(definition = PresentationModuleFactory133)
    viewModel(definition = PresentationModuleFactory134)
    viewModel(definition = PresentationModuleFactory135)
    viewModel(definition = PresentationModuleFactory136)
    // A request from the same owner returns the instance already in its ViewModel store, which
    // clears it; a different owner gets its own instance.
    viewModel(definition = CustomsReceiverDataFactory)
    viewModel(definition = CustomsPaymentGatewayFactory)
    viewModel(definition = CustomsHistoricalFactory)
    viewModel(definition = CustomsHowWorksFactory)
    viewModel(definition = CustomsTicketFactory)
    viewModel(definition = CustomsProcessCarriedOutFactory)
}
