/*
 * Holds the optional shippingCode navigation argument for a screen, rebuilds it from a Bundle, and
 * compares instances by that one field.
 */
package app.shipment.locator;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ShipmentBarcodeFragmentArgs implements NavArgs {
  public final String shippingCode;

  public ShipmentBarcodeFragmentArgs() {
    this.shippingCode = null;
  }

  public ShipmentBarcodeFragmentArgs(String shippingCode) {
    this.shippingCode = shippingCode;
  }

  /**
   * A missing "shippingCode" key leaves the field null, and so does a key that is present but
   * holds null, because getString returns the stored value as is.
   */
  public static final ShipmentBarcodeFragmentArgs fromBundle(Bundle bundle) {
    String shippingCode = null;
    if (bundle.containsKey("shippingCode")) {
      shippingCode = bundle.getString("shippingCode");
    }
    return new ShipmentBarcodeFragmentArgs(shippingCode);
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      return (obj instanceof ShipmentBarcodeFragmentArgs) && Intrinsics.areEqual(this.shippingCode, ((ShipmentBarcodeFragmentArgs) obj).shippingCode);
    }
    return true;
  }

  /**
   * A null code hashes to 0, which fits equals, since areEqual treats two null codes as equal.
   */
  public int hashCode() {
    String shippingCode = this.shippingCode;
    if (shippingCode != null) {
      return shippingCode.hashCode();
    }
    return 0;
  }

  public String toString() {
    return new StringBuilder("ShipmentBarcodeFragmentArgs(shippingCode=").append(this.shippingCode).append(")").toString();
  }
}
