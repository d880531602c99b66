/*
 * Analyzes CameraX frames with an ML Kit barcode detector limited to CODE_128, letting only one
 * detection run at a time. An atomic flag drops new frames while a detection is pending, and the
 * main-thread completion listener clears it. When processor.continuous is false, only 13- or
 * 23-character alphanumeric codes are accepted; otherwise only 12-digit numeric codes are. The
 * first accepted code that differs from processor.lastValue is mapped, stored as lastValue and
 * handed to processor.callback.
 */
package es.mellania.widget.barcodescanner.analyzer

import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import barcode.result.BarcodeResultMapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import java.util.concurrent.atomic.AtomicBoolean

class BarcodeAnalyzer(
        val processor: BarcodeResultMapper
) : ImageAnalysis.Analyzer {

    /**
     * Built on the first analyzed frame.
     */
    val detector: Lazy<FirebaseVisionBarcodeDetector> = lazy {
        // Detector options restricted to barcode format 1
        FirebaseVision.getInstance().getVisionBarcodeDetector(
            FirebaseVisionBarcodeDetectorOptions.Builder().setBarcodeFormats(FirebaseVisionBarcode.FORMAT_CODE_128).build()
        )
    }

    /**
     * Gate for the single detection in flight: set by compareAndSet in analyze, cleared at the
     * start of the completion listener.
     */
    val analyzing = AtomicBoolean(false)

    override fun analyze(imageProxy: ImageProxy?, degrees: Int) {
        // Frames without a backing image return before the gate is touched, so they never block
        // later frames.
        val mediaImage = imageProxy?.image ?: return

        // While an earlier detection is pending, this frame is skipped rather than queued.
        if (!analyzing.compareAndSet(false, true))
            return

        // Map degrees to Firebase rotation
        val rotation = when (degrees) {
            // Degrees become the detector's rotation index, e.g. 90 gives 1 and 270 gives 3.
            0 -> 0
            90 -> 1
            180 -> 2
            270 -> 3
            else -> throw Exception("Rotation must be 0, 90, 180, or 270.")
        }

        // Pass image to an ML Kit Vision API
        val task = detector.value.detectInImage(FirebaseVisionImage.fromMediaImage(mediaImage, rotation))

        val listener = object : OnCompleteListener<List<FirebaseVisionBarcode>> {
            override fun onComplete(task: Task<List<FirebaseVisionBarcode>>) {
                // The gate is cleared before the result is checked, so failed and empty detections
                // also let the next frame through.
                analyzing.set(false)

                if (task.isSuccessful) {
                    val results = task.result
                    // A successful but null or empty result returns without logging; only failed
                    // tasks reach the error log.
                    if (results != null && !results.isEmpty()) {
                        Log.d("BARCODE_ANALYZER", "Recibido listado de resultados. " + results[0].rawValue)

                        if (!results.isEmpty()) {
                            // When not continuous, only the alphanumeric filter runs, and the
                            // method returns whether or not a code matched.
                            if (!processor.continuous) {
                                // Alphanumeric codes of 13 or 23 characters not equal to the last one
                                val candidates = results.filter {
                                    val code = it.rawValue
                                    // matches needs the whole string to fit, so "A123456789012" (a
                                    // letter plus 12 characters) passes, but "1A23456789012"
                                    // fails.
                                    code != null && code != processor.lastValue
                                            && (Regex("[a-zA-Z]{1}[a-zA-Z0-9]{12,12}").matches(code)
                                            || Regex("[a-zA-Z]{1}[a-zA-Z0-9]{22,22}").matches(code))
                                }
                                val firstQr = candidates.firstOrNull()
                                Log.d("BARCODE_PROCESSOR", "Recibido resultado: " + (firstQr?.rawValue ?: "null"))
                                if (firstQr != null) {
                                    val result = processor.toBarcodeResult(firstQr)
                                    // Stored so that a later frame skips a code equal to it.
                                    processor.lastValue = result.value
                                    processor.callback.invoke(result)
                                }
                                return
                            }

                            // Numeric codes of 12 digits not equal to the last one
                            val candidates = results.filter {
                                val code = it.rawValue
                                // "123456789012" passes, while 11 or 13 digits fail.
                                code != null && code != processor.lastValue
                                        && Regex("[0-9]{12,12}").matches(code)
                            }
                            val firstCode = candidates.firstOrNull()
                            Log.d("CLOSER_CARD_PROCESSOR", "Recibido resultado: " + (firstCode?.rawValue ?: "null"))
                            if (firstCode != null) {
                                val result = processor.toBarcodeResult(firstCode)
                                processor.lastValue = result.value
                                processor.callback.invoke(result)
                                return
                            }
                        }
                        return
                    }
                }
                Log.e("BARCODE_SCANNER", "Error en el escaneo de c\u00f3digos.", task.exception)
            }
        }
        // The listener runs on the main thread, so callback and lastValue are used from that
        // thread.
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener)
    }
}
