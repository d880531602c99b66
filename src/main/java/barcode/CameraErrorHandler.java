/*
 * Turns CameraX error reports into a log entry and a localized, user-visible message, read through
 * the scanner view's context and passed to the given callback.
 */
package barcode;

import android.util.Log;

import androidx.camera.core.CameraX;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import es.mellania.widget.R;
import es.mellania.widget.barcodescanner.BarcodeScannerView;

public final class CameraErrorHandler implements CameraX.ErrorListener {
    public final BarcodeScannerView view;
    public final Function1<String, Unit> callback;

    public CameraErrorHandler(BarcodeScannerView view, Function1<String, Unit> callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onError(CameraX.ErrorCode error, String message) {
        String TAG = "SCANNER_APP";
        // Resource id of the camera-failure text, which only the ordinal 0 branch uses.
        int i = R.string.user_visible_error_camera_inconsistent;
        // Ordinal 0 is reported as a camera error, 1 as a use case error.
        switch (error.ordinal()) {
            // Any ordinal other than 0 or 1 matches no case, so nothing is logged and the callback
            // is not called.
            case 1:
                Log.e(TAG, "Error en el caso de uso: " + message);
                callback.invoke(view.getContext().getString(R.string.user_visible_error_usecase_failure));
                break;
            case 0:
                Log.e(TAG, "Error en la cámara: " + message);
                callback.invoke(view.getContext().getString(i));
                break;
        }
    }
}
