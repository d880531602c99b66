/*
 * Builds the NotificationApi Retrofit proxy for Koin on the OkHttpClient qualified as "Private",
 * rather than the "Auth" one, and takes the base URL from the "API_URL" property.
 */
package es.mellania.widget.data.di

import app.core.lib.data.notification.NotificationApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson with serializeNulls writes null properties as explicit JSON nulls, and Retrofit's builder
 * throws if the base URL does not end in "/".
 */
internal val NotificationApiDefinition: Scope.(DefinitionParameters) -> NotificationApi =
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
            .create(NotificationApi::class.java)
    }
