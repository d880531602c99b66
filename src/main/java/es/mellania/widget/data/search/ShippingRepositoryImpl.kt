/*
 * Fetches a shipment's tracking data. A token is obtained first, then passed with the shipping
 * code to ShipmentRepository, and a successful body is parsed into ShippingService. A failed token
 * result is returned as it is, an unsuccessful or empty response becomes an IOException, and any
 * thrown exception is caught and returned as a Failure. Parsing accepts either the direct
 * ShippingService layout or an intermediate one that holds a single event.
 */
package es.mellania.widget.data.search

import com.google.gson.Gson
import es.mellania.widget.domain.shipping.ShippingEvent
import es.mellania.widget.domain.shipping.ShippingService
import app.core.lib.data.shipment.ShipmentRepository
import app.common.result.Result2 as Result
import shipping.ShippingSource
import app.token.TokenRepository
import okhttp3.ResponseBody
import java.io.IOException

class ShippingRepositoryImpl(
    private val shipmentRepository: ShipmentRepository,
    private val tokenRepository: TokenRepository
): ShippingSource {

    override suspend fun fetchShipping(shippingCode: String): Result<Exception, ShippingService> = try {
        when (val tokenResult = tokenRepository.fetchToken()) {
            is Result.Success -> {
                val response = shipmentRepository.fetchShipping(shippingCode, tokenResult.value)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    Result.Success(parseShippingInfo(body))
                } else {
                    Result.Failure(IOException("Error al procesar el envío."))
                }
            }
            is Result.Failure -> tokenResult
        }
    } catch (exception: Exception) {
        Result.Failure(exception)
    }

    @Throws(IOException::class)
    fun parseShippingInfo(responseBody: ResponseBody): ShippingService {
        // Strip the surrounding array brackets before parsing the object
        var body = responseBody.string()
        // For a body like [{...}] this keeps {...}; when a bracket is absent, substringAfter and
        // substringBeforeLast return the string unchanged.
        body = body.substringAfter('[')
        body = body.substringBeforeLast(']')
        val gson = Gson()
        try {
            return gson.fromJson<ShippingService>(body, ShippingService::class.java)
        } catch (ex: Exception) {
            // Fall back to the intermediate layout when the body doesn't match ShippingService
            val intermediate: ShippingServiceIntermediate = gson.fromJson(
                body, ShippingServiceIntermediate::class.java
            )
            // The single eventos value is wrapped in a one-element list to fill the fifth
            // constructor argument.
            return ShippingService(
                intermediate.codEnvio,
                intermediate.codProducto,
                intermediate.receiver,
                intermediate.error,
                listOf(intermediate.eventos)
            )
        }
    }

    /**
     * Same shape as ShippingService except that eventos is one object rather than a list; every
     * field is nullable, so missing keys still parse.
     */
    data class ShippingServiceIntermediate(
        val codEnvio: String?,
        val codProducto: String?,
        val receiver: ShippingService.Receiver?,
        val error: ShippingService.Error?,
        val eventos: ShippingEvent?
    )
}
