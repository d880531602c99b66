// Stand-in for com.google.firebase:firebase-ml-vision 24.x (not served by the registry): only the members this app calls.
package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;

public class FirebaseVision {
	private static final FirebaseVision INSTANCE = new FirebaseVision();

	public static FirebaseVision getInstance() {
		return INSTANCE;
	}

	public FirebaseVisionBarcodeDetector getVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions options) {
		return new FirebaseVisionBarcodeDetector();
	}
}
