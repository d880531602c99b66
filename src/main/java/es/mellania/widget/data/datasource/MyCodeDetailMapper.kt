/*
 * Function object that turns an API detail code into a domain MyCodeDetail through
 * toMyCodeDetailResponse.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.mycodes.Api2DomainMapperKt.toMyCodeDetailResponse
import es.mellania.widget.data.network.model.ApiMyCodesResponse
import es.mellania.widget.domain.model.MyCodeDetail

object MyCodeDetailMapper : (ApiMyCodesResponse.ApiDetailCode?) -> MyCodeDetail? {
    /**
     * A null input returns null without calling the converter.
     */
    override fun invoke(it: ApiMyCodesResponse.ApiDetailCode?): MyCodeDetail? = it?.let { toMyCodeDetailResponse(it) }
}
