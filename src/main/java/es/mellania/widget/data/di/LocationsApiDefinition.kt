/*
 * Koin definition that builds a Retrofit LocationsApi client over the OkHttpClient bound under the
 * "Auth" qualifier. It uses the API_URL property as the base URL and a Gson converter that
 * serializes nulls.
 */
package es.mellania.widget.data.di

import app.network.api.LocationsApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val LocationsApiDefinition: Scope.(DefinitionParameters) -> LocationsApi = {

        val httpClient = get<OkHttpClient>(qualifier = named("Auth"))
        val baseUrl = getProperty(
            "API_URL"
        )

        val gsonConverterFactory = GsonBuilder()
            .serializeNulls()
            .create()
            .let {
                GsonConverterFactory.create(it)
            }

        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(LocationsApi::class.java)
    }
