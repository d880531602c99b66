/*
 * Opens the selected marker's position in an external map app through a geo: URI, or shows a long
 * toast when no installed activity can handle it. It does nothing when no marker is selected or
 * the marker has no position.
 */
package es.mellania.widget.presentation.search

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import es.mellania.widget.R

internal class OpenMapsHandler(private val fragment: MapSearchFragment) : (View) -> Unit {
    override fun invoke(clicked: View) {
        with(fragment.selectedMarker) {
            this?.let { marker ->
                marker.position?.let { pos ->
                    val lat = pos.latitude
                    val lng = pos.longitude
                    val ctx = clicked.context
                    // With lat 40.4 and lng -3.7 this gives "geo:40.4,-3.7?q=40.4,-3.7"; the q
                    // part asks for a pin at the same point.
                    val gmmIntentUri = Uri.parse("geo:$lat,$lng?q=$lat,$lng")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // Checking for a handler first avoids ActivityNotFoundException from
                    // startActivity.
                    if (mapIntent.resolveActivity(ctx.packageManager) != null) {
                        ContextCompat.startActivity(ctx, mapIntent, null)
                    } else {
                        Toast.makeText(
                            ctx,
                            ctx.getString(R.string.open_maps_error),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }
}
