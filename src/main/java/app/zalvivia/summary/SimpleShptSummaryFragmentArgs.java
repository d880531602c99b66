/*
 * Holds the navigation arguments of a summary screen: four flags and four optional strings.
 * fromBundle rebuilds an instance from a Bundle key by key, using false or null for any key that
 * is absent, and the no-argument constructor gives the same defaults. equals, hashCode and
 * toString each cover all eight fields in declaration order, so two instances built from bundles
 * with the same values are equal.
 */
package app.zalvivia.summary;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.UiHelpers;

public final class SimpleShptSummaryFragmentArgs implements NavArgs {
    public final boolean isReceiverAddress;
    public final boolean officeMode;
    public final boolean citypaqMode;
    public final boolean editMode;
    public final String address;
    public final String id;
    public final String cityName;
    public final String provinceName;

    public SimpleShptSummaryFragmentArgs() {
        this.isReceiverAddress = false;
        this.officeMode = false;
        this.citypaqMode = false;
        this.editMode = false;
        this.address = null;
        this.id = null;
        this.cityName = null;
        this.provinceName = null;
    }

    public SimpleShptSummaryFragmentArgs(boolean isReceiverAddress, boolean officeMode, boolean citypaqMode, boolean editMode, String address, String id, String cityName, String provinceName) {
        this.isReceiverAddress = isReceiverAddress;
        this.officeMode = officeMode;
        this.citypaqMode = citypaqMode;
        this.editMode = editMode;
        this.address = address;
        this.id = id;
        this.cityName = cityName;
        this.provinceName = provinceName;
    }

    public static final SimpleShptSummaryFragmentArgs fromBundle(Bundle bundle) {
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        String str;
        String str2;
        String str3;
        String str4;
        // Only this first key goes through the helper; the later checks call containsKey on bundle
        // directly, so a null bundle cannot get through this method.
        if (UiHelpers.bundleHasKey(bundle, "bundle", SimpleShptSummaryFragmentArgs.class, "isReceiverAddress")) {
            z = bundle.getBoolean("isReceiverAddress");
        } else {
            z = false;
        }
        // An absent flag defaults to false, matching the no-argument constructor.
        if (bundle.containsKey("officeMode")) {
            z2 = bundle.getBoolean("officeMode");
        } else {
            z2 = false;
        }
        if (bundle.containsKey("citypaqMode")) {
            z3 = bundle.getBoolean("citypaqMode");
        } else {
            z3 = false;
        }
        if (bundle.containsKey("editMode")) {
            z4 = bundle.getBoolean("editMode");
        } else {
            z4 = false;
        }
        if (bundle.containsKey("address")) {
            // A key that is present but holds null, or holds a value that is not a String, also
            // yields null, so these cases end up alike with an absent key.
            str = bundle.getString("address");
        } else {
            str = null;
        }
        if (bundle.containsKey("id")) {
            str2 = bundle.getString("id");
        } else {
            str2 = null;
        }
        if (bundle.containsKey("cityName")) {
            str3 = bundle.getString("cityName");
        } else {
            str3 = null;
        }
        if (bundle.containsKey("provinceName")) {
            str4 = bundle.getString("provinceName");
        } else {
            str4 = null;
        }
        // Arguments follow the constructor's order, four flags then address, id, cityName and
        // provinceName; swapping two of the same type would compile but mix up fields.
        return new SimpleShptSummaryFragmentArgs(z, z2, z3, z4, str, str2, str3, str4);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SimpleShptSummaryFragmentArgs)) {
            return false;
        } else {
            SimpleShptSummaryFragmentArgs simpleShptSummaryFragmentArgs = (SimpleShptSummaryFragmentArgs) object;
            // Flags are compared first with plain !=, then strings with null-aware areEqual, so
            // two null addresses count as equal.
            if (this.isReceiverAddress != simpleShptSummaryFragmentArgs.isReceiverAddress) {
                return false;
            } else if (this.officeMode != simpleShptSummaryFragmentArgs.officeMode) {
                return false;
            } else if (this.citypaqMode != simpleShptSummaryFragmentArgs.citypaqMode) {
                return false;
            } else if (this.editMode != simpleShptSummaryFragmentArgs.editMode) {
                return false;
            } else if (!Intrinsics.areEqual(this.address, simpleShptSummaryFragmentArgs.address)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, simpleShptSummaryFragmentArgs.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cityName, simpleShptSummaryFragmentArgs.cityName)) {
                return false;
            } else if (Intrinsics.areEqual(this.provinceName, simpleShptSummaryFragmentArgs.provinceName)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public String toString() {
        // address, id and cityName print as null when unset, since StringBuilder.append writes
        // "null" for a null String.
        StringBuilder sb2 = UiHelpers.newBuilderWith("SimpleShptSummaryFragmentArgs(isReceiverAddress=");
        sb2.append(this.isReceiverAddress);
        sb2.append(", officeMode=");
        sb2.append(this.officeMode);
        sb2.append(", citypaqMode=");
        sb2.append(this.citypaqMode);
        sb2.append(", editMode=");
        sb2.append(this.editMode);
        sb2.append(", address=");
        sb2.append(this.address);
        sb2.append(", id=");
        sb2.append(this.id);
        sb2.append(", cityName=");
        sb2.append(this.cityName);
        sb2.append(", provinceName=");
        return UiHelpers.appendTwoStrings(sb2, this.provinceName, ")");
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0 and each null string as 0, folded in with factor 31; with
        // only officeMode true and all strings null the result is 31^6 = 887503681.
        int result = (this.isReceiverAddress ? 1 : 0) * 31;
        int result2 = (result + (this.officeMode ? 1 : 0)) * 31;
        int result3 = (result2 + (this.citypaqMode ? 1 : 0)) * 31;
        int result4 = (result3 + (this.editMode ? 1 : 0)) * 31;
        String str = this.address;
        int result5 = (result4 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.id;
        int result6 = (result5 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.cityName;
        int result7 = (result6 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.provinceName;
        return result7 + (str4 != null ? str4.hashCode() : 0);
    }
}
