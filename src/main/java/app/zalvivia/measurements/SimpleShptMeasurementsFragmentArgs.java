/*
 * Navigation arguments for the measurements screen, carrying one edit flag. fromBundle builds them
 * from a Bundle, and equality and hashing depend only on that flag.
 */
package app.zalvivia.measurements;

import android.os.Bundle;

import androidx.navigation.NavArgs;


public final class SimpleShptMeasurementsFragmentArgs implements NavArgs {
    public final boolean edit;

    public SimpleShptMeasurementsFragmentArgs() {
        edit = false;
    }

    public static final SimpleShptMeasurementsFragmentArgs fromBundle(Bundle bundle) {
        // A missing "edit" key yields false, the same as the no-argument constructor.
        boolean edit = bundle.containsKey("edit") ? bundle.getBoolean("edit") : false;
        return new SimpleShptMeasurementsFragmentArgs(edit);
    }

    public SimpleShptMeasurementsFragmentArgs(boolean edit) {
        this.edit = edit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SimpleShptMeasurementsFragmentArgs) && edit == ((SimpleShptMeasurementsFragmentArgs) other).edit;
        }
        return true;
    }

    public final int hashCode() {
        int i = this.edit ? 1 : 0;
        // Maps true to 1 and false to 0, so two args with the same flag share a hash.
        return i != 0 ? 1 : i;
    }

    public final String toString() {
        return "SimpleShptMeasurementsFragmentArgs(edit=" + this.edit + ")";
    }
}
