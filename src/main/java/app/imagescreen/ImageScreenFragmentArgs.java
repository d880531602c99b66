/*
 * Carries a title and a URL as navigation arguments. fromBundle requires both keys; the title may
 * be null, but a null URL is rejected, matching the constructor's check. equals, hashCode and
 * toString treat both fields as a value.
 */
package app.imagescreen;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import app.ui.helpers.UiHelpers;

public final class ImageScreenFragmentArgs implements NavArgs {
    public final String title;
    public final String url;

    public ImageScreenFragmentArgs(String title, String url) {
        // url must be non-null, while title may be null.
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.url = url;
    }

    public static final ImageScreenFragmentArgs fromBundle(Bundle bundle) {
        // Both keys are required and have no default, so a missing key throws before its value is
        // read.
        if (!UiHelpers.bundleHasKey(bundle, "bundle", ImageScreenFragmentArgs.class, "title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String title = bundle.getString("title");
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String url = bundle.getString("url");
        // Only url is checked for null; a title key present with a null value is kept as null.
        if (url != null) {
            return new ImageScreenFragmentArgs(title, url);
        }
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageScreenFragmentArgs) {
                ImageScreenFragmentArgs other = (ImageScreenFragmentArgs) obj;
                if (!Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.url, other.url)) {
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
        String title = this.title;
        int urlHash = 0;
        // The hash is 31 * titleHash + urlHash, with 0 standing in for a null title.
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String url = this.url;
        if (url != null) {
            urlHash = url.hashCode();
        }
        return hashCode + urlHash;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = UiHelpers.newBuilder("ImageScreenFragmentArgs(title=");
        builder.append(this.title);
        builder.append(", url=");
        return UiHelpers.appendAndToString(builder, this.url, ")");
    }
}
