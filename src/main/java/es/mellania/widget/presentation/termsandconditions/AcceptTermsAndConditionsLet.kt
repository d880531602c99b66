/*
 * Builds a coroutine block that accepts the given terms and publishes the outcome on acceptResult:
 * true on success, or SearchFilter.WeekFilter as the error on failure.
 */
package es.mellania.widget.presentation.termsandconditions

import app.error.SearchFilter
import arrow.core.Either as Result
import arrow.core.Either as Result2
import app.termsandconditions.TermsAndConditionsBaseViewModel
import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions
import kotlinx.coroutines.CoroutineScope

inline fun TermsAndConditionsBaseViewModel.AcceptTermsAndConditionsLet_action(selected: TermsAndConditions): suspend CoroutineScope.() -> Unit = {
       acceptApiClearDbTermsAndConditions(selected).run {
           // Result and Result2 alias the same Either type, so these two branches cover every
           // outcome.
           when (this) {
               is Result2.Right -> acceptResult.setValue(Result.Right(true))
               is Result2.Left -> {
                   acceptResult.setValue(Result.Left(SearchFilter.WeekFilter))
               }
           }
       }
}
