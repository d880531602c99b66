package app.shipment.locator;

import android.os.Bundle;

import c0.t.b.n;

/**
 * Holds one optional shipping code. The no-argument constructor leaves it null.
 */
public final class ShipmentBarcodeFragmentArgs implements v.v.f {
  public final String shippingCode;

  public ShipmentBarcodeFragmentArgs() {
    this.shippingCode = null;
  }

  public ShipmentBarcodeFragmentArgs(String shippingCode) {
    this.shippingCode = shippingCode;
  }

  public static final ShipmentBarcodeFragmentArgs fromBundle(Bundle bundle) {
    String shippingCode = null;
    // shippingCode stays null unless this bundle check passes.
    if (y.b.b.a.a_2.M0(bundle, "bundle", ShipmentBarcodeFragmentArgs.class, "shippingCode")) {
      shippingCode = bundle.getString("shippingCode");
    }
    return new ShipmentBarcodeFragmentArgs(shippingCode);
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      return (obj instanceof ShipmentBarcodeFragmentArgs) && n.a(this.shippingCode, ((ShipmentBarcodeFragmentArgs) obj).shippingCode);
    }
    return true;
  }

  public int hashCode() {
    String shippingCode = this.shippingCode;
    if (shippingCode != null) {
      return shippingCode.hashCode();
    }
    // A null code hashes to 0, so every instance without a code shares one hash.
    return 0;
  }

  public String toString() {
    return y.b.b.a.a_2.J(y.b.b.a.a_2.V("ShipmentBarcodeFragmentArgs(shippingCode="), this.shippingCode, ")");
  }
}
