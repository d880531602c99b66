/*
 * Supplies the logging interceptor that both OkHttpClient definitions add last in their chains,
 * after the auth header and connectivity interceptors.
 */
package es.mellania.widget.data.di

import org.koin.core.parameter.DefinitionParameters
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope

internal object DataModuleDefinition83 :
    Function2<Scope, DefinitionParameters, HttpLoggingInterceptor> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            // NONE records nothing, so requests and responses pass through unlogged until this
            // level is raised.
            level = HttpLoggingInterceptor.Level.NONE
        }
}
