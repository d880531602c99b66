/*
 * Makes two data-source calls in order: isTermAccepted on the given terms, then, only if that
 * succeeds, checkTermsAccepted with the terms' id. The result of the second call is returned
 * unchanged.
 */
package es.mellania.widget.domain.usecases.termsandconditions

import app.usecase.BaseUseCase
import app.error.SearchFilter as Failure
import app.data.remote2.TermsDataSource
import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions
import arrow.core.Either as Result2

class AcceptApiClearDbTermsAndConditions(
    private val repository: TermsDataSource
) : BaseUseCase<Boolean, TermsAndConditions>() {
    override suspend fun run(params: TermsAndConditions?): Result2<Failure, Boolean> {
        params.let {
            // Null params returns Left(WeekFilter) before any repository call; a Left from
            // isTermAccepted also becomes WeekFilter and drops its content.
            return when (val remote = repository.isTermAccepted(it ?: return Result2.Left(Failure.WeekFilter))) {
                is Result2.Left -> Result2.Left(Failure.WeekFilter)
                is Result2.Right -> {
                    val id = it.id ?: ""
                    return repository.checkTermsAccepted(id)
                }
            }
        }
    }
}
