package es.mellania.widget.faqs.data.model

import com.squareup.moshi.JsonClass

/** A FAQ topic as the FAQ backend sends it; read by [ApiFaqsJsonAdapter]. */
@JsonClass(generateAdapter = true)
class ApiFaqs(
    @JvmField val id: String?,
    @JvmField val imageURL: String?,
    @JvmField val title: String?,
    @JvmField val faqs: List<ApiFaq?>?,
)

/** One question of a topic; read by [ApiFaqJsonAdapter]. */
@JsonClass(generateAdapter = true)
class ApiFaq(
    @JvmField val question: String?,
    @JvmField val answer: String?,
)
