/*
 * Function object that turns the API code list into a domain MyCodesResponse through
 * toMyCodesResponse.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.mycodes.Api2DomainMapperKt.toMyCodesResponse
import es.mellania.widget.data.network.model.ApiMyCodesResponse
import es.mellania.widget.domain.model.MyCodesResponse

object MyCodesMapper : (ApiMyCodesResponse.ApiMyCodes?) -> MyCodesResponse? {
    /**
     * A null input returns null and skips the converter.
     */
    override fun invoke(it: ApiMyCodesResponse.ApiMyCodes?): MyCodesResponse? = it?.let { toMyCodesResponse(it) }
}
