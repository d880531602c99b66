package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.toIxlelioResponse
import es.mellania.widget.data.network.model.ApiResponse
import es.mellania.widget.domain.model.IxlelioResponse

/**
 * Null input stays null; only a present response goes through toIxlelioResponse.
 */
internal object IxlelioResponseMapper : (ApiResponse.ApiIxlelioResponse?) -> IxlelioResponse? {
    override operator fun invoke(response: ApiResponse.ApiIxlelioResponse?): IxlelioResponse? {
        return response?.toIxlelioResponse()
    }
}
