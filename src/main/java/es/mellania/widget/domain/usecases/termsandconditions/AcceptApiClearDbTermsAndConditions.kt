package es.mellania.widget.domain.usecases.termsandconditions

import app.usecase.BaseUseCase
import app.core.main.domain.failure.Failure
import app.data.remote2.TermsDataSource
import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions
import functional.result.Result2

class AcceptApiClearDbTermsAndConditions(
    private val repository: TermsDataSource
) : BaseUseCase<Boolean, TermsAndConditions>() {
    override suspend fun run(params: TermsAndConditions?): Result2<Failure, Boolean> {
        params.let {
            // Null params return WeekFilter before any repository call. A remote failure also maps
            // to WeekFilter and loses its detail.
            return when (val remote = repository.isTermAccepted(it ?: return Result2.Failure(Failure.WeekFilter))) {
                is Result2.Failure -> Result2.Failure(Failure.WeekFilter)
                is Result2.Success -> {
                    // A null id is passed on as an empty string.
                    val id = it.id ?: ""
                    return repository.checkTermsAccepted(id)
                }
            }
        }
    }
}
