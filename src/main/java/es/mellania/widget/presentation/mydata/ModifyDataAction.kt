/*
 * Runs the profile edit request and passes its result to the error or success handler.
 */
package es.mellania.widget.presentation.mydata

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async

internal class ModifyDataAction(private val model: MyDataViewModel,
                                private val publicKey: String) {

    suspend operator fun invoke() {
        try {
            val result = model.viewModelScope.async {
                ModifyResponseRequest(model, publicKey).invoke()

            }.await()

            result.fold(ModifyErrorHandler(model),ModifySuccessHandler(model))
        } catch (throwable: Exception) {
            // Exceptions thrown while sending, such as a null modifyRequest, take the same path as
            // a failed result.
            model.handleModifyError(throwable)
        }
    }
}
