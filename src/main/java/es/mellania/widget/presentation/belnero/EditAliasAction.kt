package es.mellania.widget.presentation.belnero

import app.belnero.detail.BelneroViewModel
import kotlinx.coroutines.launch

/** Edit alias action */
fun BelneroViewModel.editAliasAction(): (String) -> Unit = { alias ->
    scope.launch { confirmedEditAliasWork(alias = alias) }
}
