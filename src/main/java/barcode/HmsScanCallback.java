/*
 * Filters HMS Scan Kit results down to one accepted barcode value and forwards it as a
 * BarcodeResult with no bounding box and no corner points. Only the first result is inspected. It
 * is forwarded when it is non-empty, differs from the value last stored on the scan view, and
 * matches the expected format. Each accepted value is written back to scanView.lastValue, so the
 * same code read on consecutive frames is reported only once in a row.
 */
package barcode;

import android.text.TextUtils;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.ml.scan.HmsScan;

import es.mellania.widget.barcodescanner.BarcodeScanKitView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import barcode.result.BarcodeResult;

public final class HmsScanCallback implements OnResultCallback {
    public final BarcodeScanKitView scanView;
    public final boolean numericOnly;
    public final Function1<BarcodeResult, Unit> callback;

    public HmsScanCallback(BarcodeScanKitView scanView, boolean numericOnly, Function1<BarcodeResult, Unit> callback) {
        this.scanView = scanView;
        this.numericOnly = numericOnly;
        this.callback = callback;
    }

    @Override
    public final void onResult(HmsScan[] results) {
        boolean resultIsNotEmpty = results.length != 0;
        final HmsScan hmsScan = resultIsNotEmpty ? results[0] : null;
        String value = hmsScan != null ? hmsScan.getOriginalValue() : null;
        if (resultIsNotEmpty && hmsScan != null && !TextUtils.isEmpty(value)) {
            if (!Intrinsics.areEqual(value, scanView.lastValue)) {
                if (numericOnly) {
                    // Exactly twelve digits: Regex.matches tests the whole input, so a 12-digit
                    // string passes while 11 or 13 digits fail.
                    final String dataPattern = "[0-9]{12,12}";
                    if (new Regex(dataPattern).matches(value)) {
                        scanView.lastValue = value;
                        callback.invoke(new BarcodeResult(null, null, value));
                    }
                } else {
                    // One letter followed by 12 or by 22 letters or digits, so accepted values are
                    // 13 or 23 characters long and must start with a letter.
                    final String OLD_BARCODE_PATTERN = "[a-zA-Z]{1}[a-zA-Z0-9]{12,12}";
                    final String NEW_BARCODE_PATTERN = "[a-zA-Z]{1}[a-zA-Z0-9]{22,22}";
                    if (new Regex(OLD_BARCODE_PATTERN).matches(value)
                            || new Regex(NEW_BARCODE_PATTERN).matches(value)) {
                        scanView.lastValue = value;
                        callback.invoke(new BarcodeResult(null, null, value));
                    }
                }
            }
        }
    }
}
