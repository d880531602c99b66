package app.data.remote2

import app.common.result.Result2
import app.error.SearchFilter

import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions
import es.mellania.widget.domain.model.termsandconditions.TyCAcceptRequest
import es.mellania.widget.domain.model.termsandconditions.TyCServiceResponse

import kotlinx.coroutines.flow.Flow

import arrow.core.Either

/**
 * Terms and conditions data source.
 */
interface TermsDataSource {

    fun saveTerms(
            termsAndConditions: List<TermsAndConditions>): Either<SearchFilter, Boolean>

    /**
     * Suspends, whereas checkTermsAccepted takes a termId String and returns directly.
     */
    suspend fun isTermAccepted(
            termsAndConditions: TermsAndConditions): Either<SearchFilter, Boolean>

    /**
     * The only call here that resumes with Result2 over Exception. The other suspend calls use
     * Either with SearchFilter.
     */
    suspend fun acceptTerms(
            tyCAcceptRequestService: TyCAcceptRequest): Result2<Exception, TyCServiceResponse>

    fun observeTerms(): Flow<Either<SearchFilter, List<TermsAndConditions>>>

    fun checkTermsAccepted(
            termId: String): Either<SearchFilter, Boolean>

    /**
     * Takes no argument, unlike checkTermsAccepted, which checks a single termId.
     */
    fun areTermsAccepted(): Either<SearchFilter, Boolean>

    /**
     * Suspend call: returns the list or COROUTINE_SUSPENDED.
     */
    suspend fun loadTerms(): Either<SearchFilter, List<TermsAndConditions>>
}
