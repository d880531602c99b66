package es.mellania.widget.data.di

import app.shared.core.data.service.BelneRoSearchesApiService
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds BelneRoSearchesApiService on the "Mulesoft" client with MULESOFT_API_URL, with nulls serialized.
 */
internal val BelneRoSearchesApiServiceDefinition: Scope.(DefinitionParameters) -> BelneRoSearchesApiService = {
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
    .create(BelneRoSearchesApiService::class.java)
}
