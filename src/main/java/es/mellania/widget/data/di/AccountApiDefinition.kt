/*
 * Koin definition that builds a Retrofit AccountApi client over the OkHttpClient bound under the
 * "Private" qualifier. It uses the API_URL property as the base URL and a Gson converter that
 * serializes nulls.
 */
package es.mellania.widget.data.di

import account.api.AccountApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val AccountApiDefinition: Scope.(DefinitionParameters) -> AccountApi = {

        val httpClient = get<OkHttpClient>(qualifier = named("Private"))
        val baseUrl = getProperty(
            "API_URL"
        )

        val gsonConverterFactory = GsonBuilder()
            .serializeNulls()
            .create()
            .let {
                // With serializeNulls, Gson writes null properties as explicit JSON nulls instead
                // of leaving them out of request bodies.
                GsonConverterFactory.create(it)
            }

        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(AccountApi::class.java)
    }
