/*
 * Builds the GnomoApi Retrofit proxy from whichever OkHttpClient Koin resolves without a
 * qualifier, with its base URL taken from API_GNOMO.
 */
package es.mellania.widget.data.di

import app.widget.core.data.network.api.GnomoApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * With serializeNulls, null fields are written as explicit JSON nulls when requests are
 * serialized.
 */
internal val GnomoApiDefinition: Scope.(DefinitionParameters) -> GnomoApi = {
  // Unqualified client, unlike the other API definitions
  val client: OkHttpClient = get()
  val baseUrl: String = getProperty("API_GNOMO")
  val converterFactory = GsonConverterFactory.create(
    GsonBuilder().serializeNulls().create()
  )
  Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(client)
    .addConverterFactory(converterFactory)
    .build()
    .create(GnomoApi::class.java)
}
