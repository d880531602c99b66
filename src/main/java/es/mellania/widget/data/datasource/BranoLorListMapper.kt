/*
 * Function object that maps a nullable list of network BranoLor items to domain items, and a null
 * list yields null.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.branolor.Api2DomainMapperKt.toBranoLorList
import es.mellania.widget.data.network.model.ApiBranoLorResponse
import es.mellania.widget.domain.model.branoLor.BranoLor

internal object BranoLorListMapper : (List<ApiBranoLorResponse.ApiBranoLor>?) -> List<BranoLor?>? {
    override operator fun invoke(list: List<ApiBranoLorResponse.ApiBranoLor>?): List<BranoLor?>? {
        // An empty list still goes through toBranoLorList.
        return list?.let { toBranoLorList(it) }
    }
}
