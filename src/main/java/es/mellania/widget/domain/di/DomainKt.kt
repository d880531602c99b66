/*
 * Registers domain-layer use cases with Koin as singletons, along with the build type string. Each
 * use case gets its one dependency through get(), so this module only resolves when loaded
 * together with modules that provide the persistence use case and the notification, BranoLor and
 * customs data sources. Koin builds these definitions on first request and reuses them afterwards.
 */
package es.mellania.widget.domain.di

import app.branolor.usecase.GetBranoLor
import app.branolor.usecase.RemoveBranoLor
import app.branolor.usecase.UpdateBranoLor
import app.customs.usecase.CustomsBlockShipment
import app.customs.usecase.CustomsByCodeAndAlias
import app.customs.usecase.CustomsHistoryByShipment
import app.customs.usecase.CustomsInfoByShipment
import app.customs.usecase.CustomsStatusByShipment
import app.customs.usecase.CustomsUseCase
import app.usecase.notifications.NotificationsFetchUseCase
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentListUseCase
import es.mellania.widget.domain.usecases.favourites.GetFavouriteShipmentUseCase
import org.koin.dsl.module

/**
 * The build type is bound as a plain unqualified String, so a second unqualified String single in
 * the same graph would clash with it.
 */
val domainModule =
    module {
        // Build type is read from the Koin properties
        single { getProperty<String>("BUILD_TYPE") }

        // Both favourite use cases need the same persistence use case type.
        single {
            GetFavouriteShipmentListUseCase(
                getFromPersistenceUseCase = get(),
            )
        }
        single {
            GetFavouriteShipmentUseCase(
                getFromPersistenceUseCase = get(),
            )
        }

        single {
            NotificationsFetchUseCase(
                notificationDataSource = get(),
            )
        }

        // Get, remove and update all take the same BranoLor data source type.
        single {
            GetBranoLor(
                branoLorDataSource = get(),
            )
        }
        single {
            RemoveBranoLor(
                branoLorDataSource = get(),
            )
        }
        single {
            UpdateBranoLor(
                branoLorDataSource = get(),
            )
        }

        // All six customs use cases need only the customs data source binding.
        single {
            CustomsUseCase(
                customsDataSource = get(),
            )
        }
        single {
            CustomsBlockShipment(
                customsDataSource = get(),
            )
        }
        single {
            CustomsHistoryByShipment(
                customsDataSource = get(),
            )
        }
        single {
            CustomsInfoByShipment(
                customsDataSource = get(),
            )
        }
        single {
            CustomsStatusByShipment(
                customsDataSource = get(),
            )
        }
        single {
            CustomsByCodeAndAlias(
                customsDataSource = get(),
            )
        }
    }
