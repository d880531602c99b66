package es.mellania.widget.data.terms

import es.mellania.widget.data.terms.model.DbTermsAndConditions
import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions

object TermsMapper {
    /**
     * Stored rows back to domain terms, in the order they were read.
     */
    @JvmStatic
    fun transform(rows: List<DbTermsAndConditions>): List<TermsAndConditions> =
        rows.map { TermsAndConditions(it.id, it.title, it.url) }
}
