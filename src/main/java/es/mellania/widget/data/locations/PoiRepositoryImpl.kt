/*
 * Turns LocationsApi calls into Result values. Each fetch calls the API and returns the response
 * body as a Success. A failed response or one with no body becomes a Failure holding an
 * IOException. Cancellation is rethrown so it still reaches the coroutine. Any other exception
 * becomes a Failure that keeps it as the cause. The office lookup places its single result inside
 * a PoiService.
 */
package es.mellania.widget.data.locations

import app.network.api.LocationsApi
import location.PoiRepository
import app.common.result.Result2 as Result
import es.mellania.widget.domain.location.PoiService
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class PoiRepositoryImpl(private val repositoryInstance: LocationsApi) : PoiRepository {
    override suspend fun fetchPoisNearby(
        latitude: Double,
        longitude: Double,
        radius: Int
    ): Result<Exception, PoiService> {
        return try {
            val response = repositoryInstance.getNearestPois(latitude, longitude, radius, true)
            // Both checks are needed because a successful response can still have a null body,
            // which would make the `!!` below throw.
            if (!response.isSuccessful || response.body() == null) {
                Result.Failure(IOException("Error en la obtencion de los puntos de interes"))
            } else {
                val data = response.body()!!
                Result.Success(data)
            }
        } catch (cancellation: CancellationException) {
            // This catch must come before the Exception catch, because CancellationException is an
            // Exception and would otherwise become a Failure and stop cancellation.
            throw cancellation
        } catch (exception: Exception) {
            // Thrown exceptions get the same IOException message as a failed response, with the
            // original exception kept as the cause.
            Result.Failure(IOException("Error en la obtencion de los puntos de interes", exception))
        }
    }

    override suspend fun fetchPoiByName(codired: String): Result<Exception, PoiService> {
        return try {
            val response = repositoryInstance.getOfficeById(codired)
            if (!response.isSuccessful || response.body() == null) {
                Result.Failure(IOException("Error en la obtencion de la oficina"))
            } else {
                val data = response.body()!!
                // The office fills only the second of PoiService's four lists, and the other three
                // stay empty.
                Result.Success(
                    PoiService(
                        emptyList(),
                        listOf(data),
                        emptyList(),
                        emptyList()
                    )
                )
            }
        } catch (cancellation: CancellationException) {
            // Rethrown ahead of the generic catch for the same cancellation reason as in
            // fetchPoisNearby.
            throw cancellation
        } catch (e: Exception) {
            Result.Failure(IOException("Error en la obtencion de la oficina", e))
        }


    }

}
