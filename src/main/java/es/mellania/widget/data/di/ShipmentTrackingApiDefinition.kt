package es.mellania.widget.data.di

import app.widget.core.data.network.api.ShipmentTrackingApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Pairs the "Mulesoft" client with MULESOFT_API_URL, like BelneroApi. Keep client and property
 * together, since mixing them sends requests through another client.
 */
internal val ShipmentTrackingApiDefinition: Scope.(DefinitionParameters) -> ShipmentTrackingApi = {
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
    .create(ShipmentTrackingApi::class.java)
}
