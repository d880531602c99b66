/*
 * Passes each progress value it is called with to the fragment's progress bar, unchanged.
 */
package es.mellania.widget.presentation.shipment.zalvivia.summary

internal class SimpleShptSummaryFragmentInitViewModel2(
    private val fragment: SimpleShptSummaryFragment
) : Function1<Int, Unit> {

    override fun invoke(progress: Int) {
        fragment.binding.progressBar.setProgress(progress)
    }
}
