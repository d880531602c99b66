package es.mellania.widget.data.di

import com.google.gson.GsonBuilder
import g0.a.c.i.a_2
import app.network.api.MarkerApi
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Shares the "Auth" client with PaymentApi but targets "MULESOFT_API_URL_BASE".
 */
internal object DataModuleDefinition78 : Function2<Scope, a_2, MarkerApi> {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): MarkerApi {
        val client = scope.get<OkHttpClient>(named("Auth"))
        val mulesoftApiUrl = scope.getProperty<String>("MULESOFT_API_URL_BASE")
        // With serializeNulls, null fields are written as JSON null rather than omitted, so the
        // server always gets every key.
        val gsonFactory = GsonConverterFactory.create(
            GsonBuilder().serializeNulls().create()
        )
        return Retrofit.Builder()
            .baseUrl(mulesoftApiUrl)
            .client(client)
            .addConverterFactory(gsonFactory)
            .build()
            .create(MarkerApi::class.java)
    }
}
