/*
 * A card that only holds its inflated child views and the mutable state about its feature; it has
 * no behaviour of its own. Other code wires it, such as MapReady, which centres the map on
 * `latitude` and `longitude`, and DirectionsClick, which uses the feature's own coordinates.
 */
package es.mellania.widget.presentation.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import com.quadevio.android.core.data.map.CoreMapView
import es.mellania.widget.R
import es.mellania.widget.domain.Feature

/** The nearest-feature card: a small map, title, address, schedule, distance and its buttons. */
class MapCardOne(context: Context) : FrameLayout(context), LifecycleObserver {
    /**
     * Must come before the fields below. Kotlin runs initializers in declaration order, and the
     * non-null views can only be found once the layout is inflated.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_map_card_one, this, true)
    }

    @JvmField val mapView: CoreMapView = findViewById(R.id.map_card_one)
    @JvmField val tvTitle: TextView = findViewById(R.id.tv_map_card_title)
    @JvmField val tvAddress: TextView = findViewById(R.id.tv_map_card_address)
    @JvmField val tvSchedule: TextView = findViewById(R.id.tv_map_card_schedule)
    @JvmField val tvDistance: TextView = findViewById(R.id.tv_map_card_distance)
    @JvmField val btnAction: View = findViewById(R.id.btn_map_card_action)
    @JvmField val btnAppointment: View = findViewById(R.id.btn_map_card_appointment)
    @JvmField var listener: Function1<*, Unit>? = null
    @JvmField var feature: Feature? = null
    /**
     * Both default to 0.0 and are separate from the feature's coordinates, so they must be set
     * before MapReady runs.
     */
    @JvmField var latitude: Double = 0.0
    @JvmField var longitude: Double = 0.0
    @JvmField var featureType: Int = 0
}
