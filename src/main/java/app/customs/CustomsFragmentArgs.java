/*
 * Holds the customs screen's navigation arguments: an optional shipping event and a required
 * customs type. fromBundle reads both from a Bundle. It defaults the event to null and the type to
 * PENDING_PROCESSING when their keys are absent, and rejects a type key that is present but null.
 * equals, hashCode and toString treat the two fields as a value.
 */
package app.customs;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.ShippingEvent;
import es.mellania.widget.domain.model.customs.CustomType;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import app.ui.helpers.UiHelpers;

public final class CustomsFragmentArgs implements NavArgs {
    public final ShippingEvent shippingEvent;
    public final CustomType customType;

    public CustomsFragmentArgs(ShippingEvent shippingEvent, CustomType customType) {
        // customType must not be null, while shippingEvent may be.
        Intrinsics.checkNotNullParameter(customType, "customType");
        this.shippingEvent = shippingEvent;
        this.customType = customType;
    }

    public static final CustomsFragmentArgs fromBundle(Bundle bundle) {
        ShippingEvent shippingEvent;
        CustomType customType;
        if (UiHelpers.bundleHasKey(bundle, "bundle", CustomsFragmentArgs.class, "shippingEvent")) {
            // Both checks test fixed classes, so every call takes the same branch; the exception
            // fires only if ShippingEvent is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(ShippingEvent.class) || Serializable.class.isAssignableFrom(ShippingEvent.class)) {
                shippingEvent = (ShippingEvent) bundle.get("shippingEvent");
            } else {
                throw new UnsupportedOperationException(UiHelpers.appendClassNameOnly(ShippingEvent.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            shippingEvent = null;
        }
        // Unlike the event, a type key present with a null value is an error rather than a null
        // result.
        if (bundle.containsKey("customType")) {
            if (Parcelable.class.isAssignableFrom(CustomType.class) || Serializable.class.isAssignableFrom(CustomType.class)) {
                customType = (CustomType) bundle.get("customType");
                if (customType == null) {
                    throw new IllegalArgumentException("Argument \"customType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(UiHelpers.appendClassNameOnly(CustomType.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            // An absent key falls back to the same default the no-argument constructor uses.
            customType = CustomType.PENDING_PROCESSING;
        }
        return new CustomsFragmentArgs(shippingEvent, customType);
    }

    public CustomsFragmentArgs() {
        this(null, CustomType.PENDING_PROCESSING);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // The same instance is equal; otherwise both fields must match, and two nulls compare
        // equal.
        if (this != obj) {
            if (obj instanceof CustomsFragmentArgs) {
                CustomsFragmentArgs other = (CustomsFragmentArgs) obj;
                if (!Intrinsics.areEqual(this.shippingEvent, other.shippingEvent) || !Intrinsics.areEqual(this.customType, other.customType)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        ShippingEvent shippingEvent = this.shippingEvent;
        int typeHash = 0;
        // The hash is 31 * eventHash + typeHash, with 0 for a null field; for example, a null
        // event leaves just the type's hash.
        int hashCode = (shippingEvent != null ? shippingEvent.hashCode() : 0) * 31;
        CustomType customType = this.customType;
        if (customType != null) {
            typeHash = customType.hashCode();
        }
        return hashCode + typeHash;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = UiHelpers.newBuilder("CustomsFragmentArgs(shippingEvent=");
        builder.append(this.shippingEvent);
        builder.append(", customType=");
        builder.append(this.customType);
        builder.append(")");
        return builder.toString();
    }
}
