/*
 * Koin factory lambda that builds an AdsRemoteService Retrofit proxy from the "Auth" OkHttpClient,
 * with the "API_URL" property as base URL and a Gson converter using serializeNulls, so null
 * fields go out as JSON nulls.
 */
package es.mellania.widget.data.di

import app.widget.core.data.remote.AdsRemoteService
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit rejects a base URL that does not end in "/", so API_URL must end with one.
 */
internal val AdsRemoteServiceDefinition: Scope.(DefinitionParameters) -> AdsRemoteService =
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
            .create(AdsRemoteService::class.java)
    }
