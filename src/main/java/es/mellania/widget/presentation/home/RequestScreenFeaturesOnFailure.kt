/*
 * On any failure loading nearby features, the exception is ignored and the feature list is set to
 * empty.
 */
package es.mellania.widget.presentation.home

class RequestScreenFeaturesOnFailure(
    private val routine: RequestScreenFeaturesRoutine
) : (Exception) -> Unit {

    override fun invoke(p1: Exception) {
        routine.viewModel.features.value = emptyList()
    }
}
