/*
 * Gives direct read and write access to the fragment's map field, with no copy or check.
 */
package es.mellania.widget.presentation.search

import com.quadevio.android.core.data.map.CoreMapView

class MapFieldAccessor(private val fragment: MapSearchFragment) {
    fun get(): CoreMapView = fragment.map
    fun set(value: CoreMapView) {
        fragment.map = value
    }
}
