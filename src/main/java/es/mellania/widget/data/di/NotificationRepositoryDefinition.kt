/*
 * Koin builds NotificationRepositoryImpl as NotificationRepository from notificationService and
 * tokenRepository. NotificationsRepositoryDefinition is a separate definition that supplies
 * NotificationDataSource.
 */
package es.mellania.widget.data.di

import app.notifications.data.NotificationRepository
import es.mellania.widget.data.notification.NotificationRepositoryImpl
import org.koin.core.definition.Definition

val NotificationRepositoryDefinition: Definition<NotificationRepository> =
    {
        NotificationRepositoryImpl(
            notificationService = get(),
            tokenRepository = get()
        )
    }
