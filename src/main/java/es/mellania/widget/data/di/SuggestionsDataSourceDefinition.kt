/*
 * Builds SuggestionsDataSource as a Retrofit proxy over the unqualified OkHttpClient, with the
 * "API_URL" Koin property as its base URL.
 */
package es.mellania.widget.data.di

import app.core.lib.data.shipment.SuggestionsDataSource
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson with serializeNulls writes null fields explicitly, and if API_URL is absent, resolving this
 * definition fails before any request is made.
 */
internal val SuggestionsDataSourceDefinition: Scope.(DefinitionParameters) -> SuggestionsDataSource =
    {
        val client = get<OkHttpClient>()
        val baseUrl = getProperty("API_URL")
        val converterFactory = GsonConverterFactory.create(
            GsonBuilder().serializeNulls().create()
        )
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
            .create(SuggestionsDataSource::class.java)
    }
