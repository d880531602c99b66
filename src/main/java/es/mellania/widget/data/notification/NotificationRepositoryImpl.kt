package es.mellania.widget.data.notification

import app.widget.core.data.notifications.NotificationApi
import app.notifications.data.NotificationRepository
import app.widget.core.domain.result.Result
import app.token.TokenRepository
import es.mellania.widget.domain.notifications.NotificationServiceResponse
import es.mellania.widget.domain.notifications.NotificationSubscribeRequest
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest
import h0.y_2
import java.io.IOException

/**
 * Every method reports errors through Result instead of throwing. Any Exception from the token
 * fetch or the call becomes Result.Failure.
 */
class NotificationRepositoryImpl(
	private val notificationService: NotificationApi,
	private val tokenRepository: TokenRepository
) : NotificationRepository {

	override suspend fun getStatus(): Result<Exception, NotificationServiceResponse> {
		return try {
			// A failed token fetch returns that same Failure at once, so no request is sent
			// without a token.
			val token = when (val result = tokenRepository.fetchToken()) {
				is Result.Success -> result.value
				is Result.Failure -> return result
			}

			val response: y_2<NotificationServiceResponse> = notificationService.getNotifications(token)
			// Success needs both a non-null b and a() returning true. Either one failing gives the
			// same IOException, so callers cannot tell the two cases apart.
			response.b?.let {
				if (response.a()) Result.Success(it)
				else Result.Failure(IOException("Error en el reseteo del password"))
			} ?: Result.Failure(IOException("Error en el reseteo del password"))
		} catch (exception: Exception) {
			Result.Failure(exception)
		}
	}

	override suspend fun subscribe(
		request: NotificationSubscribeRequest
	): Result<Exception, NotificationServiceResponse> {
		return try {
			val token = when (val result = tokenRepository.fetchToken()) {
				is Result.Success -> result.value
				is Result.Failure -> return result
			}

			// The same token-then-call order as getStatus applies here.
			val response: y_2<NotificationServiceResponse> = notificationService.subscribe(token, request)
			response.b?.let {
				if (response.a()) Result.Success(it)
				else Result.Failure(IOException("Error al suscribirse a las notificaciones"))
			} ?: Result.Failure(IOException("Error al suscribirse a las notificaciones"))
		} catch (exception: Exception) {
			Result.Failure(exception)
		}
	}

	override suspend fun unsubscribe(
		request: NotificationUnsubscribeRequest
	): Result<Exception, NotificationServiceResponse> {
		return try {
			val token = when (val result = tokenRepository.fetchToken()) {
				is Result.Success -> result.value
				is Result.Failure -> return result
			}

			val response: y_2<NotificationServiceResponse> = notificationService.unsubscribe(token, request)
			response.b?.let {
				if (response.a()) Result.Success(it)
				else Result.Failure(IOException("Error al desuscribirse de las notificaciones"))
			} ?: Result.Failure(IOException("Error al desuscribirse de las notificaciones"))
		} catch (exception: Exception) {
			Result.Failure(exception)
		}
	}
}
