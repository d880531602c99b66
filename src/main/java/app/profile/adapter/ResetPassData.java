/*
 * Mutable holder for values collected during a password reset: email, phone prefix, phone number,
 * one-time code and new password. Each starts as null and is set directly through its public
 * field. equals and hashCode cover all five fields and treat two nulls as equal.
 */
package app.profile.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPassData {
    public String email;
    public String password;
    public String phoneNumber;
    public String phoneOtp;
    public String phonePrefix;

    public ResetPassData() {
        // Mask 31 has all five low bits set, one per field.
        this(null, null, null, null, null, 31);
    }

    // All fields start empty; the arguments are not used.
    public ResetPassData(String email, String phonePrefix, String phoneNumber, String phoneOtp, String password, int mask) {
        this.email = null;
        this.phonePrefix = null;
        this.phoneNumber = null;
        this.phoneOtp = null;
        this.password = null;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetPassData)) {
            return false;
        }
        ResetPassData resetPassData = (ResetPassData) other;
        return Intrinsics.areEqual(this.email, resetPassData.email) && Intrinsics.areEqual(this.phonePrefix, resetPassData.phonePrefix) && Intrinsics.areEqual(this.phoneNumber, resetPassData.phoneNumber) && Intrinsics.areEqual(this.phoneOtp, resetPassData.phoneOtp) && Intrinsics.areEqual(this.password, resetPassData.password);
    }

    public final int hashCode() {
        String str = this.email;
        int i = 0;
        // Null fields hash as 0, so an instance with all five fields still null hashes to 0.
        int hashCode = (((((((str != null ? str.hashCode() : 0) * 31) + (this.phonePrefix != null ? this.phonePrefix.hashCode() : 0)) * 31) + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0)) * 31) + (this.phoneOtp != null ? this.phoneOtp.hashCode() : 0)) * 31;
        String str2 = this.password;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "ResetPassData(email=" + this.email + ", phonePrefix=" + this.phonePrefix + ", phoneNumber=" + this.phoneNumber + ", phoneOtp=" + this.phoneOtp + ", password=" + this.password + ")";
    }
}
