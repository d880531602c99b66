package es.mellania.widget.presentation.home

import app.core.shared.domain.error.AppError
import app.core.shared.presentation.state.ViewState
import common.result.Result2
import es.mellania.widget.domain.model.belnero.BelneRo
import es.mellania.widget.domain.usecases.belnero.UpdateBelneRoAlias
import kotlinx.coroutines.launch

/**
 * Returns a callback so the alias can be supplied later; each call starts its own update.
 */
internal fun HomeViewModel.editBelneroAlias(belnero: BelneRo): (String) -> Unit = { alias ->
    confirmEditBelneroAlias(belnero, alias)
}

private fun HomeViewModel.confirmEditBelneroAlias(belnero: BelneRo, alias: String) {
    scope.launch {
        // Loading is shown before the request and is replaced by an Error state on failure.
        uiState.value = ViewState.Loading

        val response = updateBelneRoAlias.execute(
            parameters = UpdateBelneRoAlias.AliasParams(
                alias = alias,
                belneRoCode = belnero.code
            )
        )

        when (response) {
            is Result2.Success -> {
                val responseData = response.value

                // patchBelneroAlias launches its own coroutine on the view model scope.
                patchBelneroAlias(belnero, alias)
            }
            is Result2.Failure -> {
                val error = response.error
                uiState.value = ViewState.Error(AppError.OperationError("Edit Alias"))
            }
        }
    }
}
