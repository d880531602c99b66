/*
 * Function object that turns an API office form response into a domain OfficeFormResponse through
 * the toOfficeFormResponse extension.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.toOfficeFormResponse
import es.mellania.widget.data.network.model.ApiResponse
import es.mellania.widget.domain.model.OfficeFormResponse

object OfficeFormResponseMapper : (ApiResponse.ApiOfficeFormResponse?) -> OfficeFormResponse? {
    /**
     * A null input returns null without running the extension.
     */
    override fun invoke(p1: ApiResponse.ApiOfficeFormResponse?): OfficeFormResponse? = p1?.toOfficeFormResponse()
}
