/*
 * Rasterises a themed drawable into a bitmap and wraps it as a map marker icon, for the Google
 * Play services map when available and otherwise for the HMS map.
 */
package ui.icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ContextThemeWrapper
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import app.map.model.MarkerIcon
import com.google.android.gms.common.GoogleApiAvailability

/**
 * The drawable, drawn with the colours of the given theme, as a marker icon of the device's map
 * service.
 */
fun Context.asCompactIcon(@DrawableRes drawable: Int, @StyleRes theme: Int): MarkerIcon? {
    val image = ContextCompat.getDrawable(ContextThemeWrapper(this, theme), drawable) ?: return null
    // Drawables without an intrinsic size report -1; coercing to 1 keeps createBitmap from
    // rejecting a non-positive size.
    val bitmap = Bitmap.createBitmap(image.intrinsicWidth.coerceAtLeast(1), image.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    image.setBounds(0, 0, bitmap.width, bitmap.height)
    image.draw(Canvas(bitmap))
    // 0 is the library's success result; any other status takes the HMS branch.
    return if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0) {
        MarkerIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap), null, 0)
    } else {
        MarkerIcon(null, com.huawei.hms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap), 0)
    }
}
