// Stand-in for com.google.firebase:firebase-ml-vision 24.x (not served by the registry): only the members this app calls.
package com.google.firebase.ml.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

public class FirebaseVisionBarcode {
	public static final int FORMAT_CODE_128 = 1;
	private final String rawValue;

	public FirebaseVisionBarcode(String rawValue) {
		this.rawValue = rawValue;
	}

	public String getRawValue() {
		return rawValue;
	}

	public Rect getBoundingBox() {
		return null;
	}

	public Point[] getCornerPoints() {
		return null;
	}
}
