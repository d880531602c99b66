/*
 * Holds the terms awaiting acceptance and starts their loading and acceptance as coroutines in
 * viewModelScope, so those coroutines are cancelled when the view model is cleared. The acceptance
 * call itself runs on the IO dispatcher through acceptApiClearDbTermsAndConditions, and both
 * LiveData fields hold Either values with a SearchFilter on the left.
 */
package app.termsandconditions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.SearchFilter
import app.termsandconditions.usecase.TermsAndConditionsFlowUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions
import es.mellania.widget.domain.usecases.termsandconditions.AcceptApiClearDbTermsAndConditions
import es.mellania.widget.presentation.termsandconditions.AcceptTermsAndConditionsLet_action
import es.mellania.widget.presentation.termsandconditions.TermsAndConditionsLoader_action
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The terms still to accept: the first one is shown; accepting it removes it from the stored list. */
class TermsAndConditionsBaseViewModel(
	val configurationUseCase: TermsAndConditionsFlowUseCase,
	private val acceptApiClearDbTermsAndConditions: AcceptApiClearDbTermsAndConditions,
	val navigator: TermsAndConditionsNavigator
) : ViewModel() {

	var termsAndConditions: List<TermsAndConditions> = emptyList()
	var selected: TermsAndConditions? = null
	val termsState = MutableLiveData<Either<SearchFilter, TermsAndConditions>>()
	val acceptResult = MutableLiveData<Either<SearchFilter, Boolean>>()

	/**
	 * Moves the use case's run call onto the IO dispatcher and suspends the caller until it
	 * returns.
	 */
	suspend fun acceptApiClearDbTermsAndConditions(selected: TermsAndConditions) =
		withContext(Dispatchers.IO) { acceptApiClearDbTermsAndConditions.run(selected) }

	fun loadTerms() {
		// Each call launches a new loader coroutine; earlier ones keep running.
		viewModelScope.launch(block = TermsAndConditionsLoader_action())
	}

	fun accept() {
		// With selected null, nothing is launched.
		selected?.let { viewModelScope.launch(block = AcceptTermsAndConditionsLet_action(it)) }
	}
}
