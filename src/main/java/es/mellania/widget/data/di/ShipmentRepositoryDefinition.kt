/*
 * Builds ShipmentRepository as a Retrofit proxy, so the interface is served directly by HTTP
 * calls, using the unqualified OkHttpClient and the "API_URL" base URL.
 */
package es.mellania.widget.data.di

import app.core.lib.data.shipment.ShipmentRepository
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * serializeNulls keeps null fields as explicit JSON nulls, and the base URL needs a trailing "/"
 * for Retrofit to accept it.
 */
internal val ShipmentRepositoryDefinition: Scope.(DefinitionParameters) -> ShipmentRepository =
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
            .create(ShipmentRepository::class.java)
    }
