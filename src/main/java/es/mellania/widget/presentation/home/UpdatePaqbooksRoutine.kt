package es.mellania.widget.presentation.home

import app.core.base.domain.paqbook.usecase.execute
import common.result.Result2
import kotlinx.coroutines.launch

class UpdatePaqbooksRoutine(val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        when (val response = viewModel.flowUseCase.execute()) {
            is Result2.Success -> {
                // Only a successful true result triggers a refresh, which runs in its own
                // coroutine, so this routine returns before paqbooks update.
                if (response.value) {
                    viewModel.coroutineScope.launch {
                        GetAndUpdatePaqbooks(viewModel)()
                    }
                }
            }
            is Result2.Failure -> {
                // failures are ignored
            }
        }
    }
}
