package app.mapper

import app.faqs.model.Faq
import app.faqs.model.FaqsGroup
import es.mellania.widget.faqs.data.model.ApiFaqs

/** The topics in the backend's order, each with its questions; empty questions are left out. */
fun List<ApiFaqs>.toDomain(): List<FaqsGroup> = map { topic ->
    FaqsGroup(topic.title, topic.imageURL, topic.id, topic.faqs.orEmpty().filterNotNull().map { Faq(it.question, it.answer) })
}
