/*
 * Failure handler that sets the model's coachmarkFavError flag to true and ignores the exception
 * itself.
 */
package es.mellania.widget.presentation.home

internal class HomeViewModelCoachmarkFavError(private val model: HomeViewModel) :
    (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        model.coachmarkFavError.value = true
    }
}
