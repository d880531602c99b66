/*
 * Builds the payment API client for Koin: it takes the OkHttpClient registered under the "Auth"
 * qualifier and the base URL from the API_URL property. Retrofit then generates the PaymentApi
 * implementation over that client, with Gson for conversion.
 */
package es.mellania.widget.data.di

import com.google.gson.GsonBuilder
import org.koin.core.parameter.DefinitionParameters
import app.network.api.PaymentApi
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object DataModuleDefinition77 : Function2<Scope, DefinitionParameters, PaymentApi> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): PaymentApi {
        val client = scope.get<OkHttpClient>(named("Auth"))
        val apiUrl = scope.getProperty("API_URL")
        // Fields that are null are written as JSON null instead of being left out of the request
        // body.
        val gsonFactory = GsonConverterFactory.create(
            GsonBuilder().serializeNulls().create()
        )
        return Retrofit.Builder().baseUrl(apiUrl).client(client).addConverterFactory(gsonFactory).build().create(PaymentApi::class.java)
    }
}
