/*
 * Renames a BelneRo: editBelneroAlias returns a callback that takes the new alias and runs the
 * update use case in a coroutine on scope, with Loading shown first. On success the work passes to
 * patchBelneroAlias; on failure the state becomes an Error with a fixed "Edit Alias" filter.
 */
package es.mellania.widget.presentation.home

import app.error.SearchFilter
import app.result.Result2 as ViewState
import arrow.core.Either as Result2
import es.mellania.widget.domain.model.belnero.BelneRo
import es.mellania.widget.domain.usecases.belnero.UpdateBelneRoAlias
import kotlinx.coroutines.launch

internal fun HomeViewModel.editBelneroAlias(belnero: BelneRo): (String) -> Unit = { alias ->
    confirmEditBelneroAlias(belnero, alias)
}

private fun HomeViewModel.confirmEditBelneroAlias(belnero: BelneRo, alias: String) {
    scope.launch {
        uiState.value = ViewState.Loading

        // The BelneRo is identified to the use case only by its code.
        val response = updateBelneRoAlias.execute(
            params = UpdateBelneRoAlias.AliasParams(
                alias = alias,
                code = belnero.code
            )
        )

        when (response) {
            is Result2.Right -> {
                val responseData = response.b

                // patchBelneroAlias launches its own coroutine on the view model scope.
                patchBelneroAlias(belnero, alias)
            }
            is Result2.Left -> {
                val error = response.a
                // The error value itself is not put into the state.
                uiState.value = ViewState.Error(SearchFilter.TextFilter("Edit Alias"))
            }
        }
    }
}
