package es.mellania.widget.presentation.di

import m.a.a.b.navigation.ShopNavigator
import app.navigation.coordinator.ServiceCoordinator
import app.termsandconditions.TermsAndConditionsBaseViewModel
import app.mobile.core.ui.notifications.details.NotificationDetailsViewModel
import app.mobile.core.ui.notifications.settings.NotificationsSettingsViewModel
import app.notifications.viewmodel.NotificationsViewModel
import app.history.ui.breakdown.IxlelioReuseViewModel
import app.mobile.core.ui.services.office.form.receiver.ReceiverFormViewModel
import app.mobile.core.ui.services.office.form.sender.SenderFormViewModel
import app.zalvivia.measurements.SimpleShptMeasurementsViewModel
import app.mobile.core.ui.walkthrough.WalkthroughViewModel
import d0.a.a0_2
import d0.a.n0
import es.mellania.widget.presentation.notifications.NotificationElement
import es.mellania.widget.presentation.notifications.options.NotificationsOptionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val presentationModule = module {
    viewModel { WalkthroughViewModel(coordinator = get(), interactor = get()) }
    viewModel { NotificationsViewModel(get(), get(), get(), get(), get()) }
    // Callers must pass the NotificationElement via parametersOf when requesting this view model;
    // without it, resolution fails.
    viewModel { (element: NotificationElement) -> NotificationDetailsViewModel(element, get(), get(), get()) }
    // The sixth constructor argument is the first value the caller passes in parametersOf, not a
    // resolved dependency.
    viewModel { params -> SimpleShptMeasurementsViewModel(get(), get(), get(), get(), get(), params.component1(), get()) }

    // This needs a definition registered under the "VERSION_NAME" qualifier; resolving by type
    // alone would not find it.
    viewModel { NotificationsSettingsViewModel(get(), get(), get(), get(), get(), get(), get(), get(named("VERSION_NAME")), get(), get()) }
    viewModel { NotificationsOptionsViewModel(get(), get()) }

    viewModel { SenderFormViewModel() }
    viewModel { ReceiverFormViewModel() }
    viewModel { IxlelioReuseViewModel(get(), get(), get(), get(), get()) }

    // One coordinator, with its ShopNavigator, is shared by every view model that injects it.
    single { ServiceCoordinator(ShopNavigator()) }

    single<a0_2> { n0.b }

    // app-wide modals
    factory(definition = UpdateNavigatorDefinition)
    factory(definition = AppVersionStateDefinition)
    factory(definition = PersistenceUseCasesDefinition)
    factory(definition = PresentationModuleFactory13)
    factory { TrackingNavigatorFactory(this, it) }
    factory { HomeDialogCoordinatorFactory(this, it) }
    factory { PresentationModuleDefinition12(this, it) }
    single(definition = TermsAndConditionsViewModelDefinition)
    viewModel { TermsAndConditionsBaseViewModel(get(), get(), get()) }
}
