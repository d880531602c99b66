/*
 * Runs the flow use case and refreshes the paqbooks in a new coroutine on the view model's scope,
 * but only when the result is a Right holding true.
 */
package es.mellania.widget.presentation.home

import arrow.core.Either as Result2
import kotlinx.coroutines.launch

class UpdatePaqbooksRoutine(val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        when (val response = viewModel.flowUseCase.execute() as Result2<*, *>) {
            is Result2.Right -> {
                // A Right holding false, null or any non-Boolean value leaves the paqbooks
                // untouched.
                if (response.b == true) {
                    viewModel.coroutineScope.launch {
                        viewModel.getAndUpdatePaqbooks()
                    }
                }
            }
            is Result2.Left -> {
                // failures are ignored
            }
        }
    }
}
