package es.mellania.widget.data.di

import app.shared.core.data.service.SearchesApiService
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds SearchesApiService on the OkHttpClient qualified "Auth" and the "API_URL" property.
 */
val SearchesApiServiceDefinition: Scope.(DefinitionParameters) -> SearchesApiService = {
    Retrofit.Builder()
        .baseUrl(getProperty("API_URL"))
        .client(get<OkHttpClient>(named("Auth")))
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
        .build()
        .create(SearchesApiService::class.java)
}
