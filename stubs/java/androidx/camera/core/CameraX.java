// Stand-in for androidx.camera:camera-core 1.0.0-alpha0x (not served by the registry): only the members this app calls.
// No camera device here: the use cases are bound and kept, and a frame reaches an analyzer only when one is handed in.
package androidx.camera.core;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CameraX {
	public enum LensFacing { FRONT, BACK }

	public enum ErrorCode { CAMERA_STATE_INCONSISTENT, USE_CASE_ERROR }

	public interface ErrorListener {
		void onError(ErrorCode error, String message);
	}

	private static final List<UseCase> BOUND = new ArrayList<>();

	private CameraX() {
	}

	public static void setErrorListener(ErrorListener listener, Handler handler) {
	}

	public static void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
		BOUND.addAll(Arrays.asList(useCases));
	}

	public static void unbindAll() {
		BOUND.clear();
	}

	/** The use cases bound now. */
	public static List<UseCase> getBound() {
		return new ArrayList<>(BOUND);
	}
}
