// Stand-in for com.google.firebase:firebase-ml-vision 24.x (not served by the registry): only the members this app calls.
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcodeDetectorOptions {
	public static class Builder {
		public Builder setBarcodeFormats(int format, int... moreFormats) {
			return this;
		}

		public FirebaseVisionBarcodeDetectorOptions build() {
			return new FirebaseVisionBarcodeDetectorOptions();
		}
	}
}
