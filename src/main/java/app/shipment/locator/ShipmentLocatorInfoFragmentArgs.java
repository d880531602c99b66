/*
 * Carries a required shipping events argument and an optional favourite id for a screen. Both the
 * constructor and fromBundle reject missing or null events, while a missing favouriteId simply
 * becomes null.
 */
package app.shipment.locator;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.ListShippingEvents;

import java.io.Serializable;

public final class ShipmentLocatorInfoFragmentArgs implements NavArgs {
  public final String favouriteId;
  public final ListShippingEvents shippingEvents;

  /**
   * Events must be non-null; favouriteId may be null.
   */
  public ShipmentLocatorInfoFragmentArgs(ListShippingEvents shippingEvents, String favouriteId) {
    Intrinsics.checkNotNullParameter(shippingEvents, "shippingEvents");
    this.shippingEvents = shippingEvents;
    this.favouriteId = favouriteId;
  }

  public static final ShipmentLocatorInfoFragmentArgs fromBundle(Bundle bundle) {
    String favouriteId;
    // Without this key the method throws IllegalArgumentException from the final else, because the
    // argument has no default value.
    if (bundle.containsKey("shippingEvents")) {
      if (!Parcelable.class.isAssignableFrom(ListShippingEvents.class) && !Serializable.class.isAssignableFrom(ListShippingEvents.class)) {
        throw new UnsupportedOperationException(ListShippingEvents.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ListShippingEvents shippingEvents = (ListShippingEvents) bundle.get("shippingEvents");
      // A key that is present but holds null is rejected with its own message, kept apart from the
      // missing-key case.
      if (shippingEvents == null) {
        throw new IllegalArgumentException("Argument \"shippingEvents\" is marked as non-null but was passed a null value.");
      } else if (bundle.containsKey("favouriteId")) {
        favouriteId = bundle.getString("favouriteId");
      } else {
        favouriteId = null;
      }
      return new ShipmentLocatorInfoFragmentArgs(shippingEvents, favouriteId);
    } else {
      throw new IllegalArgumentException("Required argument \"shippingEvents\" is missing and does not have an android:defaultValue");
    }
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof ShipmentLocatorInfoFragmentArgs) {
        ShipmentLocatorInfoFragmentArgs shipmentLocatorInfoFragmentArgs = (ShipmentLocatorInfoFragmentArgs) obj;
        if (Intrinsics.areEqual(this.shippingEvents, shipmentLocatorInfoFragmentArgs.shippingEvents) && Intrinsics.areEqual(this.favouriteId, shipmentLocatorInfoFragmentArgs.favouriteId)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    ListShippingEvents shippingEvents = this.shippingEvents;
    int hashCode = (shippingEvents != null ? shippingEvents.hashCode() : 0) * 31;
    String favouriteId = this.favouriteId;
    // With a null favouriteId the result is just events.hashCode() * 31.
    return hashCode + (favouriteId != null ? favouriteId.hashCode() : 0);
  }

  public String toString() {
    return new StringBuilder("ShipmentLocatorInfoFragmentArgs(shippingEvents=").append(this.shippingEvents).append(", favouriteId=").append(this.favouriteId).append(")").toString();
  }
}
