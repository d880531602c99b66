/*
 * Maps an API historical entry to a domain HistoricalResponse via toHistoricalResponse; a null
 * entry maps to null instead of failing.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.historical.toHistoricalResponse
import es.mellania.widget.data.network.model.ApiHistoricalResponse
import es.mellania.widget.domain.model.HistoricalResponse

object HistoricalResponseMapper :
    (ApiHistoricalResponse.ApiHistorical?) -> HistoricalResponse? {
    override fun invoke(
        historical: ApiHistoricalResponse.ApiHistorical?
    ): HistoricalResponse? = historical?.toHistoricalResponse()
}
