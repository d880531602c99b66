package es.mellania.widget.presentation.customviews

import android.view.View
import es.mellania.widget.domain.CityPaq

/**
 * Click callback bound to one CityPaq; the clicked view is ignored.
 */
class MapCardOneClickHandler (
    private val listener: (CityPaq) -> Unit,
    private val cityPaq: CityPaq
):(View) -> Unit {
    override fun invoke(it: View) {
        listener(cityPaq)
    }
}
