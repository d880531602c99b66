/*
 * Carries three navigation arguments for a screen: optional shipping events, an optional shipping
 * code and a customs-button flag that defaults to true. fromBundle fills each field from its key
 * when that key is present and otherwise keeps these defaults. equals, hashCode and toString cover
 * all three fields.
 */
package app.shipment.locator;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.ListShippingEvents;

import java.io.Serializable;

public final class ShipmentLocatorFragmentArgs implements NavArgs {
  public final boolean isCustomsStateButtonVisible;
  public final String shippingCode;
  public final ListShippingEvents shippingEvents;

  /**
   * The no-argument form gives the same result as fromBundle on an empty Bundle: both references
   * are null and the flag is true.
   */
  public ShipmentLocatorFragmentArgs() {
    this.shippingEvents = null;
    this.shippingCode = null;
    this.isCustomsStateButtonVisible = true;
  }

  public ShipmentLocatorFragmentArgs(ListShippingEvents shippingEvents, String shippingCode, boolean isCustomsStateButtonVisible) {
    this.shippingEvents = shippingEvents;
    this.shippingCode = shippingCode;
    this.isCustomsStateButtonVisible = isCustomsStateButtonVisible;
  }

  public static final ShipmentLocatorFragmentArgs fromBundle(Bundle bundle) {
    ListShippingEvents shippingEvents;
    String shippingCode;
    boolean isCustomsStateButtonVisible = true;
    // The check is made on the class, not on the stored object. If ListShippingEvents were neither
    // Parcelable nor Serializable, a present key would throw UnsupportedOperationException instead
    // of being read.
    if (bundle.containsKey("shippingEvents")) {
      if (!Parcelable.class.isAssignableFrom(ListShippingEvents.class) && !Serializable.class.isAssignableFrom(ListShippingEvents.class)) {
        throw new UnsupportedOperationException(ListShippingEvents.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns the stored object untyped; a key that holds null gives null events.
      shippingEvents = (ListShippingEvents) bundle.get("shippingEvents");
    } else {
      shippingEvents = null;
    }
    if (bundle.containsKey("shippingCode")) {
      shippingCode = bundle.getString("shippingCode");
    } else {
      shippingCode = null;
    }
    // An absent key keeps true, while a present key is read as stored, so an explicit false hides
    // the button.
    if (bundle.containsKey("isCustomsStateButtonVisible")) {
      isCustomsStateButtonVisible = bundle.getBoolean("isCustomsStateButtonVisible");
    }
    return new ShipmentLocatorFragmentArgs(shippingEvents, shippingCode, isCustomsStateButtonVisible);
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof ShipmentLocatorFragmentArgs) {
        ShipmentLocatorFragmentArgs shipmentLocatorFragmentArgs = (ShipmentLocatorFragmentArgs) obj;
        if (Intrinsics.areEqual(this.shippingEvents, shipmentLocatorFragmentArgs.shippingEvents) && Intrinsics.areEqual(this.shippingCode, shipmentLocatorFragmentArgs.shippingCode) && this.isCustomsStateButtonVisible == shipmentLocatorFragmentArgs.isCustomsStateButtonVisible) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    ListShippingEvents shippingEvents = this.shippingEvents;
    // Fold with multiplier 31: with both references null and the flag true, the result is (0*31 +
    // 0)*31 + 1 = 1.
    int hashCode = (shippingEvents != null ? shippingEvents.hashCode() : 0) * 31;
    String shippingCode = this.shippingCode;
    int result = (hashCode + (shippingCode != null ? shippingCode.hashCode() : 0)) * 31;
    return result + (this.isCustomsStateButtonVisible ? 1 : 0);
  }

  public String toString() {
    return new StringBuilder("ShipmentLocatorFragmentArgs(shippingEvents=").append(this.shippingEvents).append(", shippingCode=").append(this.shippingCode).append(", isCustomsStateButtonVisible=").append(this.isCustomsStateButtonVisible).append(")").toString();
  }
}
