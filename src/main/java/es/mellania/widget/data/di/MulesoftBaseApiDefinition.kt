package es.mellania.widget.data.di

import app.widget.core.data.network.api.MulesoftBaseApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base URL comes from MULESOFT_API_URL_BASE, yet the client is "Auth" rather than "Mulesoft". This
 * differs from BelneroApi and ShipmentTrackingApi.
 */
internal val MulesoftBaseApiDefinition: Scope.(DefinitionParameters) -> MulesoftBaseApi = {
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
    .create(MulesoftBaseApi::class.java)
}
