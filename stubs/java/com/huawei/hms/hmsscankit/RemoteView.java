// Stand-in for Huawei HMS Scan Kit 1.x (not served by the registry): only the members this app calls.
// The camera is a device this machine does not have: a frame reaches the scanning views when one is handed to
// deliverFrame, and each view decodes the barcodes in it with ZXing (com.google.zxing:core) and reports them.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

public class RemoteView extends FrameLayout {
	private static final List<RemoteView> SCANNING = new ArrayList<>();
	private OnResultCallback callback;

	RemoteView(Activity activity) {
		super(activity);
	}

	public void setOnResultCallback(OnResultCallback callback) {
		this.callback = callback;
	}

	public void onCreate(Bundle savedInstanceState) {
		SCANNING.add(this);
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
		SCANNING.remove(this);
	}

	/** What the camera sees now reaches every scanning view; those whose screen is still there decode it. */
	public static void deliverFrame(Bitmap frame) {
		for (RemoteView view : new ArrayList<>(SCANNING)) {
			if (view.isAttachedToWindow()) view.post(() -> view.decode(frame));
		}
	}

	private void decode(Bitmap frame) {
		int[] pixels = new int[frame.getWidth() * frame.getHeight()];
		frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
		HmsScan[] results;
		try {
			String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
					new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels)))).getText();
			results = new HmsScan[] {new HmsScan(text)};
		} catch (NotFoundException e) {
			results = new HmsScan[0];
		}
		if (callback != null) callback.onResult(results);
	}

	public static class Builder {
		private Activity activity;

		public Builder setContext(Activity activity) {
			this.activity = activity;
			return this;
		}

		public Builder setBoundingBox(Rect rect) {
			return this;
		}

		public Builder setFormat(int format, int... formats) {
			return this;
		}

		public RemoteView build() {
			return new RemoteView(activity);
		}
	}
}
