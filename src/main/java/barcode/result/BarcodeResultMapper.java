/*
 * Converts ML Kit for Firebase barcodes into BarcodeResult values. It also holds a result
 * callback, a continuous flag and the last seen value, which starts as an empty string.
 */
package barcode.result;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BarcodeResultMapper {
    public final Function1<BarcodeResult, Unit> callback;
    public final boolean continuous;
    public String lastValue;
    public final BarcodeResult toBarcodeResult(FirebaseVisionBarcode barcode){
        Rect boundingBox = barcode.getBoundingBox();
        Point[] cornerPoints = barcode.getCornerPoints();
        String value = barcode.getRawValue();

        // A missing raw value becomes an empty string, so results built here never carry a null
        // value.
        if (value == null) value = "";

        return new BarcodeResult(boundingBox, cornerPoints, value);
    }

    @SuppressWarnings("unchecked")
    public BarcodeResultMapper(Function1<? super BarcodeResult, Unit> callback, boolean continuous) {
        // Unchecked cast from the wildcard type; invoking it with a BarcodeResult still satisfies
        // a callback that accepts any supertype.
        this.callback = (Function1<BarcodeResult, Unit>)callback;
        this.continuous = continuous;
        this.lastValue = "";
    }
}
