/*
 * Builds the DocumentApi Retrofit proxy from the "Auth"-qualified OkHttpClient and the API_URL
 * Koin property.
 */
package es.mellania.widget.data.di

import app.network.api.DocumentApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * With serializeNulls, null fields are written as JSON nulls. Retrofit rejects the base URL if it
 * lacks a trailing slash.
 */
internal val DocumentApiDefinition: Scope.(DefinitionParameters) -> DocumentApi = {
  val client: OkHttpClient = get(named("Auth"))
  val baseUrl: String = getProperty("API_URL")
  val converterFactory = GsonConverterFactory.create(
    GsonBuilder().serializeNulls().create()
  )
  Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(client)
    .addConverterFactory(converterFactory)
    .build()
    .create(DocumentApi::class.java)
}
