/*
 * Loads master configuration in one of two ways, and each way first gets a token from the token
 * repository before calling the master service. fetchMasterConfig returns the service's
 * MasterConfig body unchanged. fetchDefaultMasterConfig builds a MasterConfig locally from the raw
 * master data and the response headers. In both, a token failure, an unsuccessful or bodiless
 * response, or any thrown exception gives a Failure with the same IOException message.
 */
package es.mellania.widget.data.commons

import app.widget.core.data.remote.MasterService
import app.masterdata.data.MasterDataRepository
import app.common.result.Result2 as Result
import app.token.TokenRepository
import es.mellania.widget.domain.masterdata.MasterConfig
import es.mellania.widget.domain.masterdata.MasterConfigRequestService
import es.mellania.widget.domain.masterdata.MasterData
import java.io.IOException

class MasterDataRepositoryImpl(
    private val masterService: MasterService,
    private val tokenRepository: TokenRepository,
) : MasterDataRepository {
    /**
     * config may be null and is passed through unchanged as the service argument.
     */
    override suspend fun fetchMasterConfig(config: MasterConfigRequestService?): Result<Exception, MasterConfig> {
        return try {
            when (val resultToken = tokenRepository.fetchToken()) {
                is Result.Success -> {
                    // Named arguments fix the mapping of config to service and of the token value
                    // to token.
                    val response = masterService.fetchMasterConfig(
                        service = config,
                        token = resultToken.value
                    )
                    when {
                        // Success needs both checks; a successful response with a null body still
                        // fails.
                        response.isSuccessful && response.body() != null -> Result.Success(response.body()!!)
                        else -> Result.Failure(IOException("Error en la obtención de datos maestros"))
                    }
                }

                is Result.Failure -> Result.Failure(IOException("Error en la obtención de datos maestros"))
            }
        } catch (ex: Exception) {
            Result.Failure(IOException("Error en la obtención de datos maestros"))
        }
    }

    /**
     * No request config is taken; the result always has a null version.
     */
    override suspend fun fetchDefaultMasterConfig(): Result<Exception, MasterConfig> {
        return try {
            when (val resultToken = tokenRepository.fetchToken()) {
                is Result.Success -> {
                    val response = masterService.fetchMasterData(resultToken.value)
                    when {
                        // lastModifiedDate comes from toString() on the nullable Last-Modified
                        // header, so a response without that header stores the text "null" rather
                        // than a null value.
                        response.isSuccessful && response.body() != null -> Result.Success(
                            MasterConfig(
                                version = null,
                                data = MasterData(
                                    lastModifiedDate = response.raw().headers["Last-Modified"].toString(),
                                    data = response.body()
                                )
                            )
                        )

                        else -> Result.Failure(IOException("Error en la obtención de datos maestros"))
                    }
                }

                is Result.Failure -> Result.Failure(IOException("Error en la obtención de datos maestros"))
            }
        } catch (ex: Exception) {
            // Exceptions from building the config land here too, and their detail is dropped.
            Result.Failure(IOException("Error en la obtención de datos maestros"))
        }
    }
}
