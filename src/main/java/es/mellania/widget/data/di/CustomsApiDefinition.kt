/*
 * Builds the CustomsApi Retrofit proxy from the "Auth"-qualified OkHttpClient and the
 * MULESOFT_API_URL_BASE Koin property.
 */
package es.mellania.widget.data.di

import app.network.api.CustomsApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * With serializeNulls, null request fields are written as JSON nulls instead of being left out of
 * the body.
 */
internal val CustomsApiDefinition: Scope.(DefinitionParameters) -> CustomsApi = {
  val client: OkHttpClient = get(named("Auth"))
  val baseUrl: String = getProperty("MULESOFT_API_URL_BASE")
  val converterFactory = GsonConverterFactory.create(
    GsonBuilder().serializeNulls().create()
  )
  Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(client)
    .addConverterFactory(converterFactory)
    .build()
    .create(CustomsApi::class.java)
}
