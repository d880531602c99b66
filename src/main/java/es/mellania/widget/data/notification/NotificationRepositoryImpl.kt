/*
 * Each method here fetches a token, passes it to the matching NotificationApi call and turns the
 * Retrofit response into a Result. A failed token lookup is returned unchanged, so the API is not
 * called. Exceptions thrown during the token lookup or the call are caught and returned as a
 * Failure instead of propagating. The methods share no state beyond the two injected collaborators
 * and need no particular call order.
 */
package es.mellania.widget.data.notification

import app.core.lib.data.notification.NotificationApi
import app.notifications.data.NotificationRepository
import app.common.result.Result2 as Result
import app.token.TokenRepository
import es.mellania.widget.domain.notifications.NotificationServiceResponse
import es.mellania.widget.domain.notifications.NotificationSubscribeRequest
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest
import retrofit2.Response
import java.io.IOException

class NotificationRepositoryImpl(
	private val notificationService: NotificationApi,
	private val tokenRepository: TokenRepository
) : NotificationRepository {

	override suspend fun fetchNotifications(): Result<Exception, NotificationServiceResponse> {
		return try {
			// The return inside the when exits the whole function, not just the when, so a token
			// Failure reaches the caller as is.
			val token = when (val result = tokenRepository.fetchToken()) {
				is Result.Success -> result.value
				is Result.Failure -> return result
			}

			val response: Response<NotificationServiceResponse> = notificationService.getNotifications(token)
			// Success needs both a non-null body() and isSuccessful. Either one failing gives the
			// same IOException, so callers cannot tell the two cases apart.
			response.body()?.let {
				if (response.isSuccessful) Result.Success(it)
				else Result.Failure(IOException("Error en el reseteo del password"))
			} ?: Result.Failure(IOException("Error en el reseteo del password"))
		} catch (exception: Exception) {
			// Covers exceptions from fetchToken and from the network call alike.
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

			val response: Response<NotificationServiceResponse> = notificationService.subscribe(token, request)
			// The same success rule as in fetchNotifications applies: a body is required and the
			// status must be successful, and both failures share one message.
			response.body()?.let {
				if (response.isSuccessful) Result.Success(it)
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

			val response: Response<NotificationServiceResponse> = notificationService.unsubscribe(token, request)
			// Unsubscribe follows the same steps, with its own failure message.
			response.body()?.let {
				if (response.isSuccessful) Result.Success(it)
				else Result.Failure(IOException("Error al desuscribirse de las notificaciones"))
			} ?: Result.Failure(IOException("Error al desuscribirse de las notificaciones"))
		} catch (exception: Exception) {
			Result.Failure(exception)
		}
	}
}
