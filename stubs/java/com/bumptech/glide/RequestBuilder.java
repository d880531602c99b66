// Stand-in for Glide 4.11 (not served by the registry): only the members this app calls.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/** Shows the placeholder, downloads and decodes the image on a worker thread, then shows it (or the error drawable). */
public final class RequestBuilder {
	private final String url;
	private int placeholder;
	private int error;

	RequestBuilder(String url) {
		this.url = url;
	}

	public RequestBuilder placeholder(int resId) {
		placeholder = resId;
		return this;
	}

	public RequestBuilder error(int resId) {
		error = resId;
		return this;
	}

	public void into(ImageView view) {
		if (placeholder != 0) view.setImageResource(placeholder);
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			Bitmap bitmap = null;
			try (InputStream in = new URL(url).openStream()) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (Exception ignored) {
			}
			Bitmap result = bitmap;
			main.post(() -> {
				if (result != null) view.setImageBitmap(result);
				else if (error != 0) view.setImageResource(error);
			});
		}).start();
	}
}
