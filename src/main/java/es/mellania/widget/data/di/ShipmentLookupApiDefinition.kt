/*
 * Builds the ShipmentLookupApi Retrofit proxy from the "Auth"-qualified OkHttpClient and the
 * API_URL Koin property.
 */
package es.mellania.widget.data.di

import app.widget.core.data.network.api.ShipmentLookupApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This Gson lacks serializeNulls, so null fields are omitted from serialized JSON rather than sent
 * as nulls as in the other definitions.
 */
internal val ShipmentLookupApiDefinition: Scope.(DefinitionParameters) -> ShipmentLookupApi = {
  val client: OkHttpClient = get(named("Auth"))
  val converterFactory = GsonConverterFactory.create(GsonBuilder().create())
  Retrofit.Builder()
    .baseUrl(getProperty("API_URL"))
    .client(client)
    .addConverterFactory(converterFactory)
    .build()
    .create(ShipmentLookupApi::class.java)
}
