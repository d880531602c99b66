/*
 * Creates the OfficeFormApi Retrofit proxy for Koin from the "Auth" OkHttpClient and the "API_URL"
 * base URL, with Gson converting request and response bodies.
 */
package es.mellania.widget.data.di

import app.network.api.OfficeFormApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * serializeNulls keeps null-valued fields in the JSON as explicit nulls, and a missing "API_URL"
 * property makes this definition fail when it is resolved.
 */
internal val OfficeFormApiDefinition: Scope.(DefinitionParameters) -> OfficeFormApi =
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
            .create(OfficeFormApi::class.java)
    }
