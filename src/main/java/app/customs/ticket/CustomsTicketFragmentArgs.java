/*
 * Carries the navigation arguments for the customs ticket screen: one paymentNotConfirmed flag,
 * false unless set. fromBundle reads it from a Bundle, and equals, hashCode and toString compare,
 * hash or print only this flag.
 */
package app.customs.ticket;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.ui.helpers.UiHelpers;

public final class CustomsTicketFragmentArgs implements NavArgs {
    public final boolean paymentNotConfirmed;

    public CustomsTicketFragmentArgs() {
        paymentNotConfirmed = false;
    }

    public static final CustomsTicketFragmentArgs fromBundle(Bundle bundle) {
        // If UiHelpers.bundleHasKey finds no "paymentNotConfirmed" entry, the flag stays false.
        // For example, an empty bundle yields an instance equal to new
        // CustomsTicketFragmentArgs().
        boolean paymentNotConfirmed = UiHelpers.bundleHasKey(bundle, "bundle", CustomsTicketFragmentArgs.class, "paymentNotConfirmed")
                ? bundle.getBoolean("paymentNotConfirmed") : false;
        return new CustomsTicketFragmentArgs(paymentNotConfirmed);
    }

    public CustomsTicketFragmentArgs(boolean paymentNotConfirmed) {
        this.paymentNotConfirmed = paymentNotConfirmed;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CustomsTicketFragmentArgs that = (CustomsTicketFragmentArgs) object;
        return paymentNotConfirmed == that.paymentNotConfirmed;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, matching equals, which looks only at the flag.
        int result = (paymentNotConfirmed ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomsTicketFragmentArgs(" +
                "paymentNotConfirmed=" + paymentNotConfirmed +
                ")";
    }
}
