/*
 * Carries a required MapModel navigation argument. The constructor rejects null, and fromBundle
 * enforces the same rule when reading from a Bundle. It fails in three ways: a missing key, an
 * unsupported argument type or a stored null. Otherwise it wraps the value.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.presentation.search.MapModel;

import java.io.Serializable;

import app.ui.helpers.UiHelpers;


public final class MapSearchArgs implements NavArgs {

    public final MapModel mapModel;

    public MapSearchArgs(MapModel mapModel) {
        Intrinsics.checkNotNullParameter(mapModel, "mapModel");
        this.mapModel = mapModel;
    }

    public static final MapSearchArgs fromBundle(Bundle bundle) {
        MapModel mapModel;
        // There is no default to fall back on, so an absent key ends the read at once.
        if (!UiHelpers.bundleHasKey(bundle, "bundle", MapSearchArgs.class, "mapModel")) {
            throw new IllegalArgumentException("Required argument \"mapModel\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(MapModel.class) || Serializable.class.isAssignableFrom(MapModel.class)) {
            mapModel = (MapModel) bundle.get("mapModel");
            // A key that is present but mapped to null passes the key check, so the value itself
            // is checked before it reaches the constructor.
            if (mapModel == null) {
                throw new IllegalArgumentException("Argument \"mapModel\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(UiHelpers.appendClassNameOnly(MapModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return new MapSearchArgs(mapModel);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual delegates to MapModel.equals, so equality is by model value, not
            // identity.
            return (obj instanceof MapSearchArgs) && Intrinsics.areEqual(this.mapModel, ((MapSearchArgs) obj).mapModel);
        }
        return true;
    }

    @Override
    public int hashCode() {
        MapModel mapModel = this.mapModel;
        if (mapModel != null) {
            return mapModel.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = UiHelpers.newBuilder("MapSearchFragmentArgs(mapModel=");
        builder.append(this.mapModel);
        builder.append(")");
        return builder.toString();
    }
}
