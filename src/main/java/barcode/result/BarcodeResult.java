/*
 * Value holder for one decoded barcode: an optional bounding box, optional corner points and the
 * decoded text. Its equals, hashCode and toString follow data-class conventions over these three
 * fields.
 */
package barcode.result;

import android.graphics.Point;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class BarcodeResult {
    public final Rect boundingBox;
    public final Point[] cornerPoints;
    public final String value;

    public BarcodeResult(final Rect boundingBox, final Point[] cornerPoints, String value) {
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BarcodeResult) {
                BarcodeResult that = (BarcodeResult)other;
                // Intrinsics.areEqual falls back to Object.equals, so the cornerPoints arrays are
                // compared by reference rather than element by element.
                if (Intrinsics.areEqual(this.boundingBox, that.boundingBox) && Intrinsics.areEqual(this.cornerPoints, that.cornerPoints) && Intrinsics.areEqual(this.value, that.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the multiplier 31, and a null field contributes 0; for
        // example, a result whose fields are all null hashes to 0.
        int result = (this.boundingBox != null ? this.boundingBox.hashCode() : 0) * 31;
        Point[] points = this.cornerPoints;
        int combined = (result + (points != null ? Arrays.hashCode(points) : 0)) * 31;
        String text = this.value;
        return combined + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(); builder.append("BarcodeResult(boundingBox=").append(this.boundingBox).append(", cornerPoints=");

        // Arrays.toString prints each point, whereas appending the array directly would print only
        // its type and identity hash.
        builder.append(Arrays.toString(this.cornerPoints));
        builder.append(", value=");
        builder.append(this.value).append(")");
        return builder.toString();
    }
}
