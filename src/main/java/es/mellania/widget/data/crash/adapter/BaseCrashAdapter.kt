package es.mellania.widget.data.crash.adapter

import app.api.response.ApiResponse2
import app.error.SearchFilter
import arrow.core.Either
import com.google.gson.Gson
import error.reporting.ErrorReporter
import retrofit2.Call

/**
 * Runs a Retrofit call synchronously: 2xx gives Right(map(body)); any other code gives a
 * NamedFilter with the errorCode/message of the error body; an exception is reported and mapped.
 * R follows the (Java) caller's target type: the mappers' List results reach Java as
 * List<? extends X>, which a result tied to the mapper could not return as List<X>.
 */
@Suppress("UNCHECKED_CAST")
open class BaseCrashAdapter(private val crashLogger: ErrorReporter) {

    fun <T, R> request(call: Call<T>, map: (T?) -> Any?): Either<SearchFilter, R> = try {
        val response = call.execute()
        if (response.isSuccessful) {
            Either.Right(map(response.body()) as R)
        } else {
            val error = response.errorBody()?.string()?.let { Gson().fromJson(it, ApiResponse2::class.java) }
            Either.Left(SearchFilter.NamedFilter(error?.errorCode() ?: response.code().toString(), error?.errorMessage() ?: response.message()))
        }
    } catch (t: Throwable) {
        mapException(t)
    }

    fun <T, R> requestData(call: Call<T>, map: (T?) -> Any?): Either<SearchFilter, R> = request(call, map)

    fun <T, R> requestWithBody(call: Call<T>, map: (T?) -> Any?): Either<SearchFilter, R> = request(call, map)

    fun <T, R> executeCall(call: Call<T>, map: (T?) -> Any?): Either<SearchFilter, R> = request(call, map)

    fun <R> mapException(t: Throwable): Either<SearchFilter, R> {
        crashLogger.report(t, null)
        return Either.Left(SearchFilter.NamedFilter(value = t.message))
    }
}
