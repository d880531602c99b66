/*
 * Wraps a non-null SearchModel passed between screens as a navigation argument. fromBundle reads
 * it from a Bundle and throws IllegalArgumentException when the key is absent or holds null. It
 * throws UnsupportedOperationException when SearchModel is neither Parcelable nor Serializable.
 * The equals, hashCode and toString methods derive from the model alone.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.presentation.search.SearchModel;

import java.io.Serializable;

import app.ui.helpers.UiHelpers;


public final class SearchArgs implements NavArgs {

    public final SearchModel searchModel;

    public SearchArgs(SearchModel searchModel) {
        Intrinsics.checkNotNullParameter(searchModel, "searchModel");
        this.searchModel = searchModel;
    }

    public static final SearchArgs fromBundle(Bundle bundle) {
        SearchModel searchModel;
        if (!UiHelpers.bundleHasKey(bundle, "bundle", SearchArgs.class, "searchModel")) {
            throw new IllegalArgumentException("Required argument \"searchModel\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(SearchModel.class) || Serializable.class.isAssignableFrom(SearchModel.class)) {
            searchModel = (SearchModel) bundle.get("searchModel");
            if (searchModel == null) {
                throw new IllegalArgumentException("Argument \"searchModel\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(UiHelpers.appendClassNameOnly(SearchModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // Reaching here means searchModel is non-null, so the constructor's null check cannot
        // fail.
        return new SearchArgs(searchModel);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SearchArgs) && Intrinsics.areEqual(this.searchModel, ((SearchArgs) obj).searchModel);
        }
        return true;
    }

    @Override
    public int hashCode() {
        SearchModel searchModel = this.searchModel;
        // Hashing the model itself keeps hashCode consistent with equals, so equal arguments
        // produce equal hashes.
        if (searchModel != null) {
            return searchModel.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = UiHelpers.newBuilder("SearchFragmentArgs(searchModel=");
        builder.append(this.searchModel);
        builder.append(")");
        return builder.toString();
    }
}
