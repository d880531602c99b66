/*
 * Holds one notification setting as a string resource id plus a mutable checked flag, and can be
 * parcelled. writeToParcel and the nested creator keep the same order, resource first and then
 * checked as an int, so a round trip rebuilds an equal item.
 */
package app.notifications.settings;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.helpers.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralItem implements Parcelable {
    public static final Parcelable.Creator<GeneralItem> CREATOR = new GeneralItemCreator();
    public final int resource;
    /**
     * Mutable yet part of equals and hashCode, so flipping it changes both results.
     */
    public boolean checked;

    public GeneralItem(int resource, boolean checked) {
        this.resource = resource;
        this.checked = checked;
    }

    // Bit 2 of the mask selects the default value (false) for "checked".
    public GeneralItem(int resource, boolean checked, int mask) {
        // For example mask 2 or 3 forces false, while mask 0 or 1 keeps the value passed in.
        checked = (mask & 2) != 0 ? false : checked;
        this.resource = resource;
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints are written, none of them a file descriptor.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof GeneralItem)) {
                return false;
            }
            GeneralItem generalItem = (GeneralItem) other;
            if (this.resource != generalItem.resource || this.checked != generalItem.checked) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is resource*31 plus 1 when checked, else 0; resource 5 with checked true
        // gives 156.
        int result = this.resource * 31;
        int checked = this.checked ? 1 : 0;
        return result + (checked != 0 ? 1 : checked);
    }

    @Override
    public String toString() {
        StringBuilder newStringBuilder = UiHelpers.newStringBuilderWith("GeneralItem(resource=").append(this.resource);
        newStringBuilder.append(", checked=");
        newStringBuilder.append(this.checked);
        newStringBuilder.append(")");
        return newStringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.resource);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public static final class GeneralItemCreator implements Parcelable.Creator<GeneralItem> {
        @Override
        public GeneralItem createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads resource first, then treats any non-zero int as checked.
            return new GeneralItem(in.readInt(), in.readInt() != 0);
        }

        @Override
        public GeneralItem[] newArray(int size) {
            return new GeneralItem[size];
        }
    }
}
