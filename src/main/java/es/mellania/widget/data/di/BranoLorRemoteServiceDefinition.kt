package es.mellania.widget.data.di

import app.shared.core.data.service.BranoLorRemoteService
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds BranoLorRemoteService on the "Auth" client with API_URL, with nulls serialized.
 */
internal val BranoLorRemoteServiceDefinition: Scope.(DefinitionParameters) -> BranoLorRemoteService = {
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
    .create(BranoLorRemoteService::class.java)
}
