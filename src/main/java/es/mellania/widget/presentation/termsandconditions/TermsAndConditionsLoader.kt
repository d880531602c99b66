/*
 * Builds a coroutine block that collects configurationUseCase's flow and, on each emission,
 * updates termsAndConditions, selected and termsState on the view model. A non-empty list selects
 * its first entry. An empty list switches to the main dispatcher to reach the navigator. A failure
 * clears the selection and posts SearchFilter.WeekFilter as the error.
 */
package es.mellania.widget.presentation.termsandconditions

import androidx.navigation.fragment.findNavController
import app.error.SearchFilter
import arrow.core.Either as Result
import arrow.core.Either as Result2
import app.termsandconditions.TermsAndConditionsBaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

inline fun TermsAndConditionsBaseViewModel.TermsAndConditionsLoader_action(): suspend CoroutineScope.() -> Unit = {
    configurationUseCase.buildFlow(null).collect { result ->
        when (result) {
            is Result2.Right -> {
                termsAndConditions = result.b
                if (result.b.isEmpty()) {
                    // The navigator is consulted on Dispatchers.Main, whatever dispatcher the
                    // collection runs on.
                    withContext(Dispatchers.Main) {
                        with(navigator) {
                            // No current fragment, or its child back stack is not empty
                            if (currentFragment()?.childFragmentManager?.backStackEntryCount != 0) {
                                currentFragment()?.findNavController()
                            }
                        }
                    }
                } else {
                    // The first entry becomes both the held selection and the published state.
                    selected = result.b.first()
                    termsState.setValue(Result.Right(result.b.first()))
                }
            }
            is Result2.Left -> {
                selected = null
                termsState.setValue(Result.Left(SearchFilter.WeekFilter))
            }
        }
    }
}
