/*
 * Holds one phone entry of the notification settings, three non-null strings and a mutable checked
 * flag, and can be parcelled. writeToParcel writes alias, suffix and phone and then checked as 1
 * or 0, and the nested creator reads them back in that order into the main constructor, whose null
 * checks apply again.
 */
package app.notifications.settings;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.UiHelpers;

public final class PhoneItem implements Parcelable {
    public static final Parcelable.Creator<PhoneItem> CREATOR = new PhoneItemCreator();
    public final String alias;
    public final String suffix;
    public final String phone;
    /**
     * Mutable yet part of equals and hashCode, so changing it changes both results.
     */
    public boolean checked;

    public PhoneItem(String alias, String suffix, String phone, boolean checked) {
        // A null for any string throws from Intrinsics before a field is set.
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.alias = alias;
        this.suffix = suffix;
        this.phone = phone;
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identity gives true; otherwise all three strings and the flag must match.
        if (this != other) {
            if (!(other instanceof PhoneItem)) {
                return false;
            }
            PhoneItem phoneItem = (PhoneItem) other;
            if (!Intrinsics.areEqual(this.alias, phoneItem.alias) || !Intrinsics.areEqual(this.suffix, phoneItem.suffix) || !Intrinsics.areEqual(this.phone, phoneItem.phone) || this.checked != phoneItem.checked) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds alias, suffix, phone and checked with multiplier 31. Alias "a" with empty suffix
        // and phone and checked false gives 97*31=3007, then 3007*31=93217, then 93217*31=2889727,
        // plus 0.
        String alias = this.alias;
        int phoneHash = 0;
        int aliasPart = (alias != null ? alias.hashCode() : 0) * 31;
        String suffix = this.suffix;
        int suffixPart = (aliasPart + (suffix != null ? suffix.hashCode() : 0)) * 31;
        String phone = this.phone;
        if (phone != null) {
            phoneHash = phone.hashCode();
        }
        int phonePart = (suffixPart + phoneHash) * 31;
        int checked = this.checked ? 1 : 0;
        int checkedHash = checked != 0 ? 1 : checked;
        return phonePart + checkedHash;
    }

    @Override
    public String toString() {
        StringBuilder newStringBuilder = UiHelpers.newStringBuilderWith("PhoneItem(alias=").append(this.alias);
        newStringBuilder.append(", suffix=");
        newStringBuilder.append(this.suffix);
        newStringBuilder.append(", phone=");
        newStringBuilder.append(this.phone);
        newStringBuilder.append(", checked=");
        newStringBuilder.append(this.checked);
        newStringBuilder.append(")");
        return newStringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.alias);
        parcel.writeString(this.suffix);
        parcel.writeString(this.phone);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public static final class PhoneItemCreator implements Parcelable.Creator<PhoneItem> {
        @Override
        public PhoneItem createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reading in another order than writeToParcel would swap the strings without any
            // error, since all three are strings.
            return new PhoneItem(in.readString(), in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public PhoneItem[] newArray(int size) {
            return new PhoneItem[size];
        }
    }
}
