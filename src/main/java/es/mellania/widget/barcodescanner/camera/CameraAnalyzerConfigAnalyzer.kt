package es.mellania.widget.barcodescanner.camera

import android.os.Looper
import android.view.TextureView
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysisConfig
import barcode.result.BarcodeResult
import barcode.result.BarcodeResultMapper
import es.mellania.widget.barcodescanner.analyzer.BarcodeAnalyzer
import com.google.android.gms.common.util.concurrent.HandlerExecutor

/**
 * Each invoke builds a new ImageAnalysis use case with a new BarcodeAnalyzer, so analyzer state is
 * never shared between calls.
 */
internal class CameraAnalyzerConfigAnalyzer(
    private val viewFinder: TextureView,
    private val callback: (barcodeResult: BarcodeResult) -> Unit,
    private val isBranoLor: Boolean?
) : () -> ImageAnalysis {
    /**
     * viewFinder must be attached to a window; an unattached view has no display, and reading its
     * rotation then throws.
     */
    override operator fun invoke(): ImageAnalysis {
        val analyzerConfig = ImageAnalysisConfig.Builder().apply {
            setLensFacing(CameraX.LensFacing.BACK)
            // In our analysis, we care more about the latest image than
            // analyzing *every* image
            setImageReaderMode(ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE)
            // Set initial target rotation, we will have to call this again if rotation changes
            // during the lifecycle of this use case
            setTargetRotation(viewFinder.display.rotation)
        }
            .build()

        // Image analysis runs on an executor bound to the main looper
        val mainExecutor = HandlerExecutor(Looper.getMainLooper())
        // A null isBranoLor is treated as false.
        val analyzer = BarcodeAnalyzer(processor = BarcodeResultMapper(callback, isBranoLor
            ?: false))
        return ImageAnalysis(analyzerConfig).apply {
            setAnalyzer(mainExecutor,
                analyzer)
        }
    }
}
