/*
 * Builds the PostalCodeApi Retrofit proxy for Koin on the unqualified OkHttpClient definition, not
 * a named "Auth" or "Private" one, with the base URL from "API_URL".
 */
package es.mellania.widget.data.di

import app.core.lib.data.postalcode.PostalCodeApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson with serializeNulls sends null fields as JSON nulls, and Retrofit throws if the base URL
 * does not end in "/".
 */
internal val PostalCodeApiDefinition: Scope.(DefinitionParameters) -> PostalCodeApi =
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
            .create(PostalCodeApi::class.java)
    }
