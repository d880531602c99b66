/*
 * Builds the BelneroApi Retrofit proxy from the "Mulesoft"-qualified OkHttpClient and the
 * MULESOFT_API_URL Koin property.
 */
package es.mellania.widget.data.di

import app.network.api.BelneroApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * With serializeNulls, null fields go out as explicit JSON nulls. Retrofit rejects a base URL
 * lacking a trailing slash.
 */
internal val BelneroApiDefinition: Scope.(DefinitionParameters) -> BelneroApi = {
  val client: OkHttpClient = get(named("Mulesoft"))
  val baseUrl: String = getProperty("MULESOFT_API_URL")
  val converterFactory = GsonConverterFactory.create(
    GsonBuilder().serializeNulls().create()
  )
  Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(client)
    .addConverterFactory(converterFactory)
    .build()
    .create(BelneroApi::class.java)
}
