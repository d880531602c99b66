package es.mellania.widget.presentation.customviews

import android.view.View
import es.mellania.widget.domain.Feature

/**
 * Click callback bound to one feature; the clicked view is ignored.
 */
class MapCardOneClickHandler<T : Feature> (
    private val listener: (T) -> Unit,
    private val feature: T
):(View) -> Unit {
    override fun invoke(it: View) {
        listener(feature)
    }
}
