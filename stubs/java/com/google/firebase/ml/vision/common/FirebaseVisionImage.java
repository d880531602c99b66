// Stand-in for com.google.firebase:firebase-ml-vision 24.x (not served by the registry): only the members this app calls.
// The luminance of the frame (its first plane), which the detector reads.
package com.google.firebase.ml.vision.common;

import android.media.Image;

import java.nio.ByteBuffer;

public class FirebaseVisionImage {
	public final byte[] luminance;
	public final int width;
	public final int height;

	private FirebaseVisionImage(byte[] luminance, int width, int height) {
		this.luminance = luminance;
		this.width = width;
		this.height = height;
	}

	public static FirebaseVisionImage fromMediaImage(Image image, int rotation) {
		Image.Plane plane = image.getPlanes()[0];
		ByteBuffer buffer = plane.getBuffer();
		int width = image.getWidth(), height = image.getHeight();
		byte[] luminance = new byte[width * height];
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++) luminance[y * width + x] = buffer.get(y * plane.getRowStride() + x * plane.getPixelStride());
		return new FirebaseVisionImage(luminance, width, height);
	}
}
