package es.mellania.widget.data.tyc

import es.mellania.widget.data.terms.TermsDatabaseHolder
import es.mellania.widget.data.terms.TermsMapperFlow
import es.mellania.widget.data.terms.model.DbTermsAndConditions
import app.widget.core.data.remote.TyCApi
import app.error.SearchFilter
import app.widget.core.domain.outcome.Outcome
import app.data.remote2.TermsDataSource
import app.token.TokenRepository
import barcode.Base64Codec
import common.result.Result2
import es.mellania.widget.domain.model.termsandconditions.AcceptTermsAndConditionsRequest
import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions
import es.mellania.widget.domain.model.termsandconditions.TyCAcceptRequest
import es.mellania.widget.domain.model.termsandconditions.TyCServiceResponse
import kotlinx.coroutines.flow.Flow
import java.io.IOException

/**
 * Each remote call fetches a fresh token first and turns every thrown exception into a failure
 * result.
 */
class TyCRepositoryImpl(
    private val tycService: TyCApi,
    private val tokenRepository: TokenRepository,
    private val termsAndConditionsDatabaseDatasource: TermsDatabaseHolder,
): TermsDataSource {
    override suspend fun getTermsAndConditions(): Result2<SearchFilter, List<TermsAndConditions>> {
        return try {
            val token = when (val tokenResponse = tokenRepository.fetchToken()) {
                is Outcome.Success -> tokenResponse.value
                is Outcome.Failure -> return Result2.Failure(SearchFilter.TextFilter("Error al cargar los terminos y condiciones"))
            }
            val response = tycService.getTermsAndConditions(token, "android")
            val body = response.b
            // Success needs both the response flag and a non-null body before decoding.
            if (response.a() && body != null) {
                val terms = Base64Codec.toTermsList(body)
                return Result2.Success(terms)
            }
            Result2.Failure(SearchFilter.TextFilter("Error al cargar los terminos y condiciones"))
        } catch (e: Exception) {
            // The exception message may be null, so the label can be null.
            Result2.Failure(SearchFilter.NamedFilter(label = e.message))
        }
    }

    override suspend fun acceptTermsAndConditions(data: TermsAndConditions): Result2<SearchFilter, Boolean> {
        return try {
            val token = when (val tokenResponse = tokenRepository.fetchToken()) {
                is Outcome.Success -> tokenResponse.value
                is Outcome.Failure -> return Result2.Failure(
                    SearchFilter.TextFilter("Error al aceptar los terminos y condiciones")
                )
            }
            // A null id is sent as an empty string rather than failing locally.
            val body = AcceptTermsAndConditionsRequest(data.id ?: "")
            val response = tycService.acceptTermsAndConditions(token, body)
            if (response.a())
                return Result2.Success(true)
            Result2.Failure(SearchFilter.TextFilter("Error al aceptar los terminos y condiciones"))
        } catch (e: Exception) {
            Result2.Failure(SearchFilter.NamedFilter(label = e.message))
        }
    }

    override suspend fun acceptLoginTermsAndConditions(data: TyCAcceptRequest): Outcome<Exception, TyCServiceResponse> {
        return try {
            val token = when (val tokenResponse = tokenRepository.fetchToken()) {
                is Outcome.Success -> tokenResponse.value
                is Outcome.Failure -> return tokenResponse
            }
            val response = tycService.acceptLoginTermsAndConditions(token, data)
            val body = response.b
            if (response.a() && body != null) {
                return Outcome.Success(body)
            }
            // A reported success with no body still counts as a failure.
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
        // Null ids and titles are stored as empty strings, while url is kept as given.
        val dbTerms = list.map { tycResponse ->
            DbTermsAndConditions(
                id = tycResponse.id ?: "",
                title = tycResponse.title ?: "",
                url = tycResponse.url
            )
        }
        // DAO errors propagate to the caller, so success is only returned after the insert
        // completes.
        termsAndConditionsDatabaseDatasource.database.termsDao().insertAll(dbTerms)
        return Result2.Success(true)
    }

    override fun checkTermsAccepted(id: String): Result2<SearchFilter, Boolean> {
        // Removes the stored row with this id and always reports success; errors from the DAO are
        // not caught here.
        termsAndConditionsDatabaseDatasource.database.termsDao().deleteById(id)
        return Result2.Success(true)
    }

    override fun areTermsAccepted(): Result2<SearchFilter, Boolean> {
        // Clears every stored term and always reports success.
        termsAndConditionsDatabaseDatasource.database.termsDao().deleteAll()
        return Result2.Success(true)
    }
}
