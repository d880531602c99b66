package es.mellania.widget.barcodescanner.analyzer

import android.graphics.BitmapFactory
import android.util.Log
import androidx.camera.core.ImageAnalysis
import com.google.firebase.ml.common.FirebaseMLException
import barcode.result.BarcodeResultMapper
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import v.d.b.w0
import y.g.a.d.j.j.b4
import y.g.a.d.j.j.d4
import y.g.a.d.j.j.f4
import y.g.a.d.j.j.t4
import y.g.a.d.j.j.u3
import y.g.a.d.j.j.u4
import y.g.a.d.j.j.x3
import y.g.a.d.j.j.x4
import y.g.a.d.j.j.z3
import y.g.a.d.q.e0_2
import y.g.a.d.q.h
import y.g.a.d.q.j
import y.g.c.a0.b.c.b

class BarcodeAnalyzer(
        val processor: BarcodeResultMapper
) : ImageAnalysis.c {

    /**
     * Built on the first analyzed frame. Creation is locked on the b class so concurrent first
     * calls leave one detector in the shared map.
     */
    val detector: Lazy<b> = lazy {
        // Detector options restricted to barcode format 1
        val options = y.g.c.a0.b.c.c(1, null)
        val context = y.g.c.c.c()
        y.g.a.d.c.a_2.o(context, "MlKitContext can not be null")
        context.a()
        val mlKitContext: d4 = context.d_4.a(y.g.c.a0.b.a_2::class.java).a
        y.g.a.d.c.a_2.o(options, "Please provide a valid FirebaseVisionBarcodeDetectorOptions")
        synchronized(b::class.java) {
            y.g.a.d.c.a_2.o(mlKitContext, "You must provide a valid MlKitContext.")
            y.g.a.d.c.a_2.o(mlKitContext.a(), "Firebase app name must not be null")
            val app = mlKitContext.a
            app.a()
            y.g.a.d.c.a_2.o(app.a, "You must provide a valid Context.")
            y.g.a.d.c.a_2.o(options, "You must provide a valid FirebaseVisionBarcodeDetectorOptions.")
            // Detectors are cached per app name and options
            val key = f4(mlKitContext.a(), options)
            val detectors = b.c
            var cached = detectors[key]
            if (cached == null) {
                cached = b(mlKitContext, options)
                detectors[key] = cached
            }
            cached
        }
    }

    val analyzing = AtomicBoolean(false)

    override fun a(imageProxy: w0?, degrees: Int) {
        val mediaImage = imageProxy?.N0() ?: return

        // Only one frame is analyzed at a time; frames arriving while a detection is pending are
        // dropped. The flag is cleared only in the completion listener below.
        if (!analyzing.compareAndSet(false, true))
            return

        // Map degrees to Firebase rotation
        val rotation = when (degrees) {
            0 -> 0
            90 -> 1
            180 -> 2
            270 -> 3
            else -> throw Exception("Rotation must be 0, 90, 180, or 270.")
        }

        y.g.a.d.c.a_2.o(mediaImage, "Please provide a valid image")
        y.g.a.d.c.a_2.e(mediaImage.format == 256 || mediaImage.format == 35,
                "Only JPEG and YUV_420_888 are supported now")
        val planes = mediaImage.planes
        val image: y.g.c.a0.b.e.a_2
        if (mediaImage.format == 256) {
            if (planes == null || planes.size != 1) {
                throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
            }
            val buffer = planes[0].buffer
            val remaining = buffer.remaining()
            val bytes = ByteArray(remaining)
            buffer.get(bytes)
            // With no rotation the JPEG bytes are passed as they are; otherwise they are decoded
            // to a bitmap first so the rotation can go with it.
            image = if (rotation == 0) {
                y.g.c.a0.b.e.a_2(bytes)
            } else {
                val bitmap = y.g.c.a0.b.e.a_2.a(BitmapFactory.decodeByteArray(bytes, 0, remaining), rotation)
                y.g.c.a0.b.e.a_2(bitmap)
            }
        } else {
            // Copy the YUV_420_888 planes into an NV21 buffer
            val width = mediaImage.width
            val height = mediaImage.height
            val pixelCount = width * height
            // Y takes width*height bytes and the two chroma planes a quarter each, e.g. 640x480
            // gives 307200 + 153600 = 460800 bytes.
            val nv21 = ByteArray(pixelCount / 4 * 2 + pixelCount)
            val uBuffer = planes[1].buffer
            val vBuffer = planes[2].buffer
            val vPosition = vBuffer.position()
            val uLimit = uBuffer.limit()
            // Shifting V forward by one byte and trimming U by one byte lines the two views up, so
            // equal contents mean they read the same VU memory.
            vBuffer.position(vPosition + 1)
            uBuffer.limit(uLimit - 1)
            val vRemaining = vBuffer.remaining()
            val chromaSize = pixelCount * 2 / 4
            // The chroma planes already share an interleaved VU layout
            val interleaved = vRemaining == chromaSize - 2 && vBuffer.compareTo(uBuffer) == 0
            // Position and limit are restored before reading, so both branches see the full
            // planes.
            vBuffer.position(vPosition)
            uBuffer.limit(uLimit)
            if (interleaved) {
                planes[0].buffer.get(nv21, 0, pixelCount)
                val uPlaneBuffer = planes[1].buffer
                // One V byte goes at pixelCount, then chromaSize - 1 bytes from the U buffer
                // continue the VUVU run, filling nv21 to its end.
                planes[2].buffer.get(nv21, pixelCount, 1)
                uPlaneBuffer.get(nv21, pixelCount + 1, chromaSize - 1)
            } else {
                // V is written from offset pixelCount and U from pixelCount + 1, each with step 2,
                // the same VU order as the branch above.
                t4.a(planes[0], width, height, nv21, 0, 1)
                t4.a(planes[1], width, height, nv21, pixelCount + 1, 2)
                t4.a(planes[2], width, height, nv21, pixelCount, 2)
            }
            val wrapped = ByteBuffer.wrap(nv21)
            y.g.a.d.c.a_2.d(true)
            val bufferWidth = mediaImage.width
            y.g.a.d.c.a_2.e(bufferWidth > 0, "Image buffer width should be positive.")
            val bufferHeight = mediaImage.height
            y.g.a.d.c.a_2.e(bufferHeight > 0, "Image buffer height should be positive.")
            y.g.a.d.c.a_2.d(rotation == 0 || rotation == 1 || rotation == 2 || rotation == 3)
            // 17 is the NV21 format of the buffer built above.
            val metadata = y.g.c.a0.b.e.b(bufferWidth, bufferHeight, rotation, 17, null)
            image = y.g.c.a0.b.e.a_2(wrapped, metadata)
        }

        // Pass image to an ML Kit Vision API
        val barcodeDetector: u4 = detector.value
        y.g.a.d.c.a_2.o(image, "FirebaseVisionImage can not be null")
        // Locked on the image so the frame is built once and stored in image.d; later calls reuse
        // it.
        val frame = synchronized(image) {
            y.g.a.d.c.a_2.e(true, "Can't restrict to bitmap-only and NV21 byte buffer-only")
            if (image.d == null) {
                val newFrame = y.g.a.d.r.b(null)
                if (image.b != null) {
                    val data = image.b
                    val frameWidth = image.c.a
                    val frameHeight = image.c.b
                    val format = when (image.c.d) {
                        17 -> 17
                        842094169 -> 842094169
                        else -> 0
                    }
                    if (data == null) {
                        throw IllegalArgumentException("Null image data supplied.")
                    }
                    // The buffer must hold at least one byte per pixel of the stated size.
                    if (data.capacity() < frameWidth * frameHeight) {
                        throw IllegalArgumentException("Invalid image data size.")
                    }
                    if (format != 16 && format != 17 && format != 842094169) {
                        throw IllegalArgumentException("Unsupported image format: $format")
                    }
                    newFrame.b = data
                    val frameMetadata = newFrame.a
                    frameMetadata.a = frameWidth
                    frameMetadata.b = frameHeight
                    frameMetadata.e = format
                    val imageRotation = image.c.c
                    newFrame.a.d = when (imageRotation) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        else -> throw IllegalArgumentException("Invalid rotation: $imageRotation")
                    }
                } else {
                    val bitmap = image.c()
                    val frameWidth = bitmap.width
                    val frameHeight = bitmap.height
                    newFrame.c = bitmap
                    val frameMetadata = newFrame.a
                    frameMetadata.a = frameWidth
                    frameMetadata.b = frameHeight
                }
                newFrame.a.c = image.f
                if (newFrame.b == null && newFrame.c == null) {
                    throw IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image")
                }
                image.d = newFrame
            }
            image.d
        }

        val frameMetadata = frame.a
        // Frames under 32 pixels on either side never reach the detector; the exception with code
        // 3 is handed to J instead.
        val task: h<List<y.g.c.a0.b.c.a_2>> = if (frameMetadata.a >= 32 && frameMetadata.b >= 32) {
            val taskManager: z3 = barcodeDetector.b
            val operation: u3 = barcodeDetector.a
            val input = x4(image, frame)
            synchronized(taskManager) {
                y.g.a.d.c.a_2.o(operation, "Operation can not be null")
                y.g.a.d.c.a_2.o(input, "Input can not be null")
                z3.b.b("MLTaskManager", "Execute task")
                val barcodeOperation = operation as y.g.c.a0.b.c.d.c
                taskManager.a.a(barcodeOperation)
                x3.b().a(b4(taskManager, barcodeOperation, operation, input))
            }
        } else {
            y.g.a.d.c.a_2.J(FirebaseMLException("Image width and height should be at least 32!", 3))
        }

        val listener = object : y.g.a.d.q.d<List<y.g.c.a0.b.c.a_2>> {
            override fun a(task: h<List<y.g.c.a0.b.c.a_2>>) {
                // Cleared first, whatever the outcome, so the next frame can be analyzed.
                analyzing.set(false)

                if (task.q()) {
                    val results = task.m()
                    if (results != null && !results.isEmpty()) {
                        Log.d("BARCODE_ANALYZER", "Recibido listado de resultados. " + results[0].a())

                        if (!results.isEmpty()) {
                            if (!processor.isBranoLor) {
                                // Alphanumeric codes of 13 or 23 characters not equal to the last one
                                val candidates = results.filter {
                                    val code = it.a()
                                    // Skipping the code last reported keeps the same barcode from
                                    // firing onResult on every following frame.
                                    code != null && code != processor.latestResult
                                            && (Regex("[a-zA-z]{1}[a-zA-z0-9]{12,12}").matches(code)
                                            || Regex("[a-zA-z]{1}[a-zA-z0-9]{22,22}").matches(code))
                                }
                                val firstQr = candidates.firstOrNull()
                                Log.d("BARCODE_PROCESSOR", "Recibido resultado: " + (firstQr?.a() ?: "null"))
                                if (firstQr != null) {
                                    val result = processor.fillAndReturn(firstQr)
                                    processor.latestResult = result.displayCode
                                    processor.onResult.invoke(result)
                                }
                                // In this mode a successful scan with no match returns quietly.
                                return
                            }

                            // Numeric codes of 12 digits not equal to the last one
                            val candidates = results.filter {
                                val code = it.a()
                                code != null && code != processor.latestResult
                                        && Regex("[0-9]{12,12}").matches(code)
                            }
                            val firstCode = candidates.firstOrNull()
                            Log.d("CLOSER_CARD_PROCESSOR", "Recibido resultado: " + (firstCode?.a() ?: "null"))
                            if (firstCode != null) {
                                val result = processor.fillAndReturn(firstCode)
                                processor.latestResult = result.displayCode
                                processor.onResult.invoke(result)
                                return
                            }
                        }
                        // Non-empty results with no match are not logged as errors.
                        return
                    }
                }
                // Reached by failed tasks and by successful ones with null or empty results.
                Log.e("BARCODE_SCANNER", "Error en el escaneo de c\u00f3digos.", task.l())
            }
        }
        (task as e0_2<List<y.g.c.a0.b.c.a_2>>).c(j.a, listener)
    }
}
