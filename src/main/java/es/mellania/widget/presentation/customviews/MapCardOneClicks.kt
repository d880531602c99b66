package es.mellania.widget.presentation.customviews

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import es.mellania.widget.domain.Feature

/** The action button opens the feature's position in a maps app. */
class DirectionsClick(private val card: MapCardOne, private val feature: Feature) : (View) -> Unit {
    override fun invoke(view: View) {
        val uri = Uri.parse("geo:${feature.latitude},${feature.longitude}?q=${feature.latitude},${feature.longitude}")
        card.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Once the map is there, it centres on the card's feature. */
class MapReady(private val card: MapCardOne) : () -> Unit {
    override fun invoke() {
        card.mapView.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(card.latitude, card.longitude), 16f))
    }
}
