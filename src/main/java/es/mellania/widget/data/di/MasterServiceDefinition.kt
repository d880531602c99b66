/*
 * Koin definition that builds a Retrofit MasterService from the default OkHttpClient, the API_URL
 * property and a Gson converter that keeps null fields.
 */
package es.mellania.widget.data.di

import app.widget.core.data.remote.MasterService
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit's baseUrl rejects a URL whose path does not end in "/", so the API_URL value must end
 * with a slash.
 */
val MasterServiceDefinition: Scope.(DefinitionParameters) -> MasterService = {
        val httpClient = get<OkHttpClient>()
        val baseUrl = getProperty(
            "API_URL"
        )

        val gsonConverterFactory = GsonBuilder()
            .serializeNulls()
            .create()
            .let {
                GsonConverterFactory.create(it)
            }

        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(MasterService::class.java)
    }
