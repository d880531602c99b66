package es.mellania.widget.barcodescanner.camera

import android.util.DisplayMetrics
import android.util.Log
import android.util.Rational
import android.view.TextureView
import androidx.camera.core.CameraX
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig

/**
 * Each invoke builds a new Preview use case for the back camera.
 */
internal class CameraPreviewConfigPreview(
    private val viewFinder: TextureView,
    private val callback: Preview.OnPreviewOutputUpdateListener?
) : () -> Preview {
    override operator fun invoke(): Preview {
        val previewConfig = PreviewConfig.Builder().apply {
            setLensFacing(CameraX.LensFacing.BACK)
            // We request aspect ratio but no resolution to let CameraX optimize our use cases
            val metrics = DisplayMetrics().also { viewFinder.display.getRealMetrics(it) }
            Log.d("BARCODE_SCANNER", "Screen metrics: ${metrics.widthPixels} x ${metrics.heightPixels}")
            // The ratio comes from the full real screen size, so a 1080 x 2340 screen requests
            // 1080:2340.
            setTargetAspectRatio(Rational(metrics.widthPixels, metrics.heightPixels))
            // Set initial target rotation, we will have to call this again if rotation changes
            // during the lifecycle of this use case
            setTargetRotation(viewFinder.display.rotation)
        }.build()

        // Build the viewfinder use case
        return Preview(previewConfig).apply {
            // With a null callback no output listener is set on the preview.
            onPreviewOutputUpdateListener = callback
        }
    }
}
