/*
 * Koin builds a NotificationsRepository from one resolved dependency, registered as
 * NotificationDataSource, not NotificationRepository.
 */
package es.mellania.widget.data.di

import app.data.remote.NotificationsRepository
import app.notifications.data.NotificationDataSource
import org.koin.core.definition.Definition

val NotificationsRepositoryDefinition: Definition<NotificationDataSource> =
    {
        NotificationsRepository(
            get()
        )
    }
