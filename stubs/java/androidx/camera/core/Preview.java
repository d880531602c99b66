// Stand-in for androidx.camera:camera-core 1.0.0-alpha0x (not served by the registry): only the members this app calls.
// No camera device here: the use cases are bound and kept, and a frame reaches an analyzer only when one is handed in.
package androidx.camera.core;

import android.graphics.SurfaceTexture;

public class Preview extends UseCase {
	public interface OnPreviewOutputUpdateListener {
		void onUpdated(PreviewOutput output);
	}

	public static final class PreviewOutput {
		private final SurfaceTexture surfaceTexture;

		PreviewOutput(SurfaceTexture surfaceTexture) {
			this.surfaceTexture = surfaceTexture;
		}

		public SurfaceTexture getSurfaceTexture() {
			return surfaceTexture;
		}
	}

	private OnPreviewOutputUpdateListener listener;

	public Preview(PreviewConfig config) {
	}

	public OnPreviewOutputUpdateListener getOnPreviewOutputUpdateListener() {
		return listener;
	}

	public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
		this.listener = listener;
	}
}
