/*
 * Creates the FavouritesApi Retrofit proxy for Koin, resolving the OkHttpClient qualified as
 * "Auth" and reading the base URL from the "API_URL" Koin property.
 */
package es.mellania.widget.data.di

import app.network.api.FavouritesApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each run builds a fresh Gson and Retrofit, and serializeNulls makes request bodies keep keys
 * whose values are null instead of dropping them.
 */
internal val FavouritesApiDefinition: Scope.(DefinitionParameters) -> FavouritesApi =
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
            .create(FavouritesApi::class.java)
    }
