package app.faqs.datasource

import es.mellania.widget.faqs.data.model.ApiFaqs
import retrofit2.Call
import retrofit2.http.GET

/**
 * FAQ backend, created on the FAQ base URL with Moshi.
 */
interface FaqsApi {

    /** The FAQ topics, each with its questions and answers. */
    @GET("v1/faqs")
    fun getFaqs(): Call<List<ApiFaqs>>
}
