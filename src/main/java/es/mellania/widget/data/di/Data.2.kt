package es.mellania.widget.data.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each single is built once per Koin container on first request. Listing order does not matter,
 * because get() resolves only when an instance is created.
 */
val dataModule: Module = module {
    single(definition = NetworkStatusRepositoryDefinition)
    single(definition = NetworkStatusHandlerDefinition)
    single(definition = LoginRepositoryDefinition)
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
}
