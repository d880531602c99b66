/*
 * Builds the marker API client the same way as the payment client, with the same "Auth"
 * OkHttpClient and the same null-serializing Gson converter. It uses a separate base-URL property,
 * so the two APIs can point at different hosts.
 */
package es.mellania.widget.data.di

import com.google.gson.GsonBuilder
import org.koin.core.parameter.DefinitionParameters
import app.network.api.MarkerApi
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object DataModuleDefinition78 : Function2<Scope, DefinitionParameters, MarkerApi> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): MarkerApi {
        val client = scope.get<OkHttpClient>(named("Auth"))
        val mulesoftApiUrl = scope.getProperty("MULESOFT_API_URL_BASE")
        val gsonFactory = GsonConverterFactory.create(
            GsonBuilder().serializeNulls().create()
        )
        // Retrofit rejects a base URL whose path does not end in a slash, so the property value
        // must end with one or building the client fails.
        return Retrofit.Builder()
            .baseUrl(mulesoftApiUrl)
            .client(client)
            .addConverterFactory(gsonFactory)
            .build()
            .create(MarkerApi::class.java)
    }
}
