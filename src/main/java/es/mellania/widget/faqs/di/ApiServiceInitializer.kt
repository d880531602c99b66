/*
 * Builds the FAQ Retrofit API each time it is invoked, taking the base URL and network
 * configuration from the FaqsProvider and returning a FaqsApi implementation.
 */
package es.mellania.widget.faqs.di

import com.squareup.moshi.Moshi
import coredata.network.CoreDataNetworkProvider
import app.faqs.datasource.FaqsApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiServiceInitializer(val provider: FaqsProvider) : Function0<FaqsApi> {
    override fun invoke(): FaqsApi {
        val moshi = Moshi.Builder().build()
        // The HTTP client comes from the shared CoreDataNetworkProvider instance, and JSON bodies
        // are converted with a default Moshi.
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(provider.baseUrl)
            .client(CoreDataNetworkProvider.getInstance(provider.coreDataNetworkProvider).okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
        return retrofitBuilder.build().create(FaqsApi::class.java)
    }
}
