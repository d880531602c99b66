/*
 * Creates the TyCApi Retrofit proxy for Koin on the "Private"-qualified OkHttpClient, the same
 * client the notification definition uses, with the base URL from "API_URL".
 */
package es.mellania.widget.data.di

import app.core.lib.data.terms.TyCApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson with serializeNulls keeps null-valued fields in request JSON, and Retrofit's builder throws
 * if the base URL lacks a trailing "/".
 */
internal val TyCApiDefinition: Scope.(DefinitionParameters) -> TyCApi =
    {
        val client = get<OkHttpClient>(named("Private"))
        val baseUrl = getProperty("API_URL")
        val converterFactory = GsonConverterFactory.create(
            GsonBuilder().serializeNulls().create()
        )
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
            .create(TyCApi::class.java)
    }
