/*
 * Holds the phone, consent and verification state of a first-time login as mutable public fields,
 * with value equality and a hash over all nine. The ten-argument constructor takes a bit mask that
 * can replace each passed argument with its default.
 */
package app.login.navargs.firsttime;

import kotlin.jvm.internal.Intrinsics;

import app.ui.helpers.UiHelpers;

public final class FirstTimeLoginData {
    public String phonePrefix;
    public String phoneNumber;
    public String phoneOtp;
    public boolean dataProtection;
    public boolean gnomoNotifications;
    public boolean hasPhoneNumber;
    public boolean hasVerifiedPhoneNumber;
    public boolean phoneValidated;
    public String countryId;

    /**
     * 511 is 1 + 2 + 4 + 8 + 16 + 32 + 64 + 128 + 256, so every bit is set. All three phone
     * strings become null, all five flags become false and countryId becomes "ES", whatever values
     * are passed.
     */
    public FirstTimeLoginData() {
        this(null, null, null, false, false, false, false, false, null, 511);
    }

    // Bits 1, 2 and 4 force the phone fields to null, and bit 256 sets the country id to "ES"; a clear bit keeps the passed value.
    public FirstTimeLoginData(String phonePrefix, String phoneNumber, String phoneOtp, boolean dataProtection, boolean gnomoNotifications, boolean hasPhoneNumber, boolean hasVerifiedPhoneNumber, boolean phoneValidated, String countryId, int mask) {
        this.phonePrefix = (mask & 1) != 0 ? null : phonePrefix;
        this.phoneNumber = (mask & 2) != 0 ? null : phoneNumber;
        this.phoneOtp = (mask & 4) != 0 ? null : phoneOtp;
        // Bits 8, 16, 32, 64 and 128 force the five flags to false, in field order.
        this.dataProtection = (mask & 8) != 0 ? false : dataProtection;
        this.gnomoNotifications = (mask & 16) != 0 ? false : gnomoNotifications;
        this.hasPhoneNumber = (mask & 32) != 0 ? false : hasPhoneNumber;
        this.hasVerifiedPhoneNumber = (mask & 64) != 0 ? false : hasVerifiedPhoneNumber;
        this.phoneValidated = (mask & 128) != 0 ? false : phoneValidated;
        // Example: mask 256 keeps the passed flags and sets "ES"; mask 0 keeps them and the
        // passed countryId.
        this.countryId = (mask & 256) != 0 ? "ES" : countryId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FirstTimeLoginData)) {
            return false;
        }
        FirstTimeLoginData other = (FirstTimeLoginData) o;
        // Strings compare null-aware, so two null values count as equal and null matches only
        // null.
        return Intrinsics.areEqual(phonePrefix, other.phonePrefix) && Intrinsics.areEqual(phoneNumber, other.phoneNumber) && Intrinsics.areEqual(phoneOtp, other.phoneOtp)
                && dataProtection == other.dataProtection && gnomoNotifications == other.gnomoNotifications
                && hasPhoneNumber == other.hasPhoneNumber && hasVerifiedPhoneNumber == other.hasVerifiedPhoneNumber
                && phoneValidated == other.phoneValidated && Intrinsics.areEqual(countryId, other.countryId);
    }

    @Override
    public int hashCode() {
        // The fields can change after construction, and the hash changes with them. An instance
        // changed while it is a key in a hash-based collection can no longer be found there.
        int result = (phonePrefix != null ? phonePrefix.hashCode() : 0) * 31;
        result = (result + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
        result = (result + (phoneOtp != null ? phoneOtp.hashCode() : 0)) * 31;
        result = (result + (dataProtection ? 1 : 0)) * 31;
        result = (result + (gnomoNotifications ? 1 : 0)) * 31;
        result = (result + (hasPhoneNumber ? 1 : 0)) * 31;
        result = (result + (hasVerifiedPhoneNumber ? 1 : 0)) * 31;
        result = (result + (phoneValidated ? 1 : 0)) * 31;
        // Example: in the no-argument instance every earlier term is 0, so the result is
        // "ES".hashCode() = 69 * 31 + 83 = 2222.
        return result + (countryId != null ? countryId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // countryId and the closing ")" are handed to the helper instead of being appended in this
        // chain.
        return UiHelpers.appendAndBuild(UiHelpers.newBuilder("FirstTimeLoginData(phonePrefix=").append(phonePrefix).append(", phoneNumber=")
                .append(phoneNumber).append(", phoneOtp=").append(phoneOtp).append(", dataProtection=").append(dataProtection)
                .append(", gnomoNotifications=").append(gnomoNotifications).append(", hasPhoneNumber=").append(hasPhoneNumber)
                .append(", hasVerifiedPhoneNumber=").append(hasVerifiedPhoneNumber).append(", phoneValidated=").append(phoneValidated)
                .append(", countryId="), countryId, ")");
    }
}
