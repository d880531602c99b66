/*
 * Koin definition that builds a Retrofit AccountService against the API_URL property, using a Gson
 * converter that keeps null fields.
 */
package es.mellania.widget.data.di

import app.core.widget.data.account.AccountService
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * get<OkHttpClient>() is called with no qualifier, so this resolves the default client rather than
 * the "Private" or "Auth" clients that the AccountApi and LocationsApi definitions use.
 */
val AccountServiceDefinition: Scope.(DefinitionParameters) -> AccountService = {
        val httpClient = get<OkHttpClient>()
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
            .create(AccountService::class.java)
    }
