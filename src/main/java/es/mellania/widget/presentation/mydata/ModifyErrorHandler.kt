/*
 * Forwards each failed profile edit to the view model's modify-error handling.
 */
package es.mellania.widget.presentation.mydata

class ModifyErrorHandler (private val model: MyDataViewModel) : (Exception) -> Unit {
    override fun invoke(throwable: Exception) {
        model.handleModifyError(throwable)
    }
}
