package es.mellania.widget.data.di

import app.network.api.IxlelioApi
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds IxlelioApi on the "Auth" client. Gson, configured with serializeNulls, writes null fields
 * explicitly, so the request JSON keeps every key.
 */
internal val IxlelioApiDefinition: Scope.(DefinitionParameters) -> IxlelioApi =
    {
        val client = get<OkHttpClient>(named("Auth"))
        val baseUrl = getProperty("API_URL")
        val converterFactory = GsonConverterFactory.create(
            GsonBuilder().serializeNulls().create()
        )
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
            .create(IxlelioApi::class.java)
    }
