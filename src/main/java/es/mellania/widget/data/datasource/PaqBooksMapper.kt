/*
 * Function object that turns an API PaqBooks payload into the domain PaqBooks model through
 * toPaqBooks.
 */
package es.mellania.widget.data.datasource

import es.mellania.widget.data.network.mapper.belnero.Api2DomainMapperKt.toPaqBooks
import es.mellania.widget.data.network.model.ApiBelneRoResponse
import es.mellania.widget.domain.model.belnero.PaqBooks

object PaqBooksMapper : (ApiBelneRoResponse.ApiPaqBooks?) -> PaqBooks? {
    /**
     * A null payload returns null and skips the conversion.
     */
    override fun invoke(p1: ApiBelneRoResponse.ApiPaqBooks?): PaqBooks? = p1?.let { toPaqBooks(it) }
}
