/*
 * Function object that maps nullable API FAQ entries to domain groups, with null giving an empty
 * list.
 */
package es.mellania.widget.faqs.data

import app.faqs.model.FaqsGroup
import app.mapper.toDomain
import es.mellania.widget.faqs.data.model.ApiFaqs

object FaqsMapper2 : (List<ApiFaqs>?) -> List<FaqsGroup> {
    override fun invoke(apiFaqs: List<ApiFaqs>?): List<FaqsGroup> =
        apiFaqs?.toDomain() ?: emptyList()
}
