// Stand-in for com.google.firebase:firebase-ml-vision 24.x (not served by the registry): only the members this app calls.
// Decodes the barcodes of a frame with ZXing (com.google.zxing:core).
package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.List;

public class FirebaseVisionBarcodeDetector {
	public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
		try {
			String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
					image.luminance, image.width, image.height, 0, 0, image.width, image.height, false)))).getText();
			return Tasks.forResult(Collections.singletonList(new FirebaseVisionBarcode(text)));
		} catch (NotFoundException e) {
			return Tasks.forResult(Collections.<FirebaseVisionBarcode>emptyList());
		}
	}
}
