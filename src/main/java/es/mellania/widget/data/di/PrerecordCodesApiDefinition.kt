/*
 * Creates the PrerecordCodesApi Retrofit proxy for Koin, resolving the "Auth"-qualified
 * OkHttpClient and using the "API_URL" property as the base URL.
 */
package es.mellania.widget.data.di

import app.network.api.PrerecordCodesApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every invocation builds a new Gson and Retrofit, and serializeNulls makes null fields appear in
 * request JSON instead of being left out.
 */
internal val PrerecordCodesApiDefinition: Scope.(DefinitionParameters) -> PrerecordCodesApi =
    {
        val client = get<OkHttpClient>(named("Auth"))
        val baseUrl = getProperty("API_URL")
        val converterFactory = GsonConverterFactory.create(
            GsonBuilder().serializeNulls().create()
        )
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
            .create(PrerecordCodesApi::class.java)
    }
