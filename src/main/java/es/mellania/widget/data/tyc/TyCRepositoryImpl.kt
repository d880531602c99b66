/*
 * Connects a remote terms-and-conditions API and a local terms table behind TermsDataSource. Each
 * of the three suspend methods first fetches a token and then calls the API with it. A token
 * failure, an unsuccessful response or a thrown exception becomes a failure value instead of an
 * exception. The remaining methods work only through the local DAO, observing, inserting, deleting
 * one row by id or clearing the table. Each of those returns Right(true) once the DAO call
 * returns.
 */
package es.mellania.widget.data.tyc

import es.mellania.widget.data.terms.TermsDatabaseHolder
import es.mellania.widget.data.terms.TermsMapperFlow
import es.mellania.widget.data.terms.model.DbTermsAndConditions
import app.core.lib.data.terms.TyCApi
import app.error.SearchFilter
import app.common.result.Result2 as Outcome
import app.data.remote2.TermsDataSource
import app.token.TokenRepository
import arrow.core.Either as Result2
import es.mellania.widget.domain.model.termsandconditions.AcceptTermsAndConditionsRequest
import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions
import es.mellania.widget.domain.model.termsandconditions.TyCAcceptRequest
import es.mellania.widget.domain.model.termsandconditions.TyCServiceResponse
import kotlinx.coroutines.flow.Flow
import java.io.IOException

class TyCRepositoryImpl(
    private val tycService: TyCApi,
    private val tokenRepository: TokenRepository,
    private val termsAndConditionsDatabaseDatasource: TermsDatabaseHolder,
): TermsDataSource {
    /**
     * Returns Left with a fixed message when the token fetch fails, or when the response is
     * unsuccessful or has no body; a thrown exception becomes a NamedFilter whose label is the
     * exception message, which may be null.
     */
    override suspend fun loadTerms(): Result2<SearchFilter, List<TermsAndConditions>> {
        return try {
            // The return inside this when leaves the whole function, so the API is never called
            // without a token.
            val token = when (val tokenResponse = tokenRepository.fetchToken()) {
                is Outcome.Success -> tokenResponse.value
                is Outcome.Failure -> return Result2.Left(SearchFilter.TextFilter("Error al cargar los terminos y condiciones"))
            }
            val response = tycService.getTermsAndConditions(token, "android")
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // Null entries in the body are dropped, so a body of [a, null, b] gives Right([a,
                // b]).
                val terms = body.filterNotNull()
                return Result2.Right(terms)
            }
            Result2.Left(SearchFilter.TextFilter("Error al cargar los terminos y condiciones"))
        } catch (e: Exception) {
            Result2.Left(SearchFilter.NamedFilter(label = e.message))
        }
    }

    /**
     * Sends an acceptance request for the term's id and returns Right(true) on any successful HTTP
     * status; the response body is never read.
     */
    override suspend fun isTermAccepted(data: TermsAndConditions): Result2<SearchFilter, Boolean> {
        return try {
            val token = when (val tokenResponse = tokenRepository.fetchToken()) {
                is Outcome.Success -> tokenResponse.value
                is Outcome.Failure -> return Result2.Left(
                    SearchFilter.TextFilter("Error al aceptar los terminos y condiciones")
                )
            }
            // A null id is sent as an empty string instead of being rejected.
            val body = AcceptTermsAndConditionsRequest(data.id ?: "")
            val response = tycService.acceptTermsAndConditions(token, body)
            if (response.isSuccessful)
                return Result2.Right(true)
            Result2.Left(SearchFilter.TextFilter("Error al aceptar los terminos y condiciones"))
        } catch (e: Exception) {
            Result2.Left(SearchFilter.NamedFilter(label = e.message))
        }
    }

    /**
     * Uses the Outcome type with Exception on the left, so callers get the caught exception or an
     * IOException instead of a SearchFilter.
     */
    override suspend fun acceptTerms(data: TyCAcceptRequest): Outcome<Exception, TyCServiceResponse> {
        return try {
            // A token failure is returned unchanged, without being wrapped in a new failure.
            val token = when (val tokenResponse = tokenRepository.fetchToken()) {
                is Outcome.Success -> tokenResponse.value
                is Outcome.Failure -> return tokenResponse
            }
            val response = tycService.acceptLoginTermsAndConditions(token, data)
            val body = response.body()
            // A successful status with a null body still ends in the IOException failure below.
            if (response.isSuccessful && body != null) {
                return Outcome.Success(body)
            }
            Outcome.Failure(IOException("Error al aceptar terminos y condiciones"))
        } catch (e: Exception) {
            Outcome.Failure(e)
        }
    }

    override fun observeTerms(): Flow<Result2<SearchFilter, List<TermsAndConditions>>> {
        // Wraps the stored rows as domain terms in a successful result
        return TermsMapperFlow(termsAndConditionsDatabaseDatasource.database.termsDao().getTermsFlow())
    }

    override fun saveTerms(list: List<TermsAndConditions>): Result2<SearchFilter, Boolean> {
        // A null id or title is stored as an empty string, while url is copied as it is.
        val dbTerms = list.map { tycResponse ->
            DbTermsAndConditions(
                tycResponse.id ?: "",
                tycResponse.title ?: "",
                tycResponse.url
            )
        }
        termsAndConditionsDatabaseDatasource.database.termsDao().insertAll(dbTerms)
        return Result2.Right(true)
    }

    override fun checkTermsAccepted(id: String): Result2<SearchFilter, Boolean> {
        // These local methods have no try block, so any exception from the DAO reaches the caller
        // instead of becoming a Left.
        termsAndConditionsDatabaseDatasource.database.termsDao().deleteById(id)
        return Result2.Right(true)
    }

    override fun areTermsAccepted(): Result2<SearchFilter, Boolean> {
        // Clears every stored term row and then reports Right(true).
        termsAndConditionsDatabaseDatasource.database.termsDao().deleteAll()
        return Result2.Right(true)
    }
}
