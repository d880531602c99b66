/*
 * Observer that records one measurement's validity flag into the map a measurements view model
 * holds under validated. The variant picks the key: 0 HEIGHT, 1 LENGTH, 2 WIDTH, 3 WEIGHT; any
 * other variant throws NullPointerException. Every branch reads the current map and starts a
 * LinkedHashMap if there is none. It writes the incoming Boolean under its key only if the value
 * differs, then stores the map back. This lets one observer per key share a single map without
 * overwriting the other keys.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import app.zalvivia.measurements.SimpleShptMeasurementsViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class MeasurementFlagObserver<T> implements Observer<Object> {
    /**
     * Set once at construction and read on every change to choose the map key.
     */
    public final int variant;
    /**
     * Held as Object and cast to SimpleShptMeasurementsViewModel on each call.
     */
    public final Object target;

    public MeasurementFlagObserver(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object t) {
        // One local per key; only the one for the current variant is assigned.
        Map heightValues;
        Map lengthValues;
        Map widthValues;
        Map weightValues;
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        Boolean bool = (Boolean) t;
                        Map current = ((SimpleShptMeasurementsViewModel) this.target).validated.getValue();
                        // A new LinkedHashMap is started when validated.getValue() gives null.
                        if (current == null) {
                            weightValues = new LinkedHashMap();
                        } else {
                            weightValues = current;
                        }
                        // Skips validated.setValue when the stored value already equals the new one.
                        // Intrinsics.areEqual treats two nulls as equal, so a null value with no
                        // WEIGHT entry writes nothing.
                        if (!Intrinsics.areEqual((Boolean) weightValues.get("WEIGHT"), bool)) {
                            // The shared map is changed in place, and that same instance is then
                            // handed to validated.setValue.
                            weightValues.put("WEIGHT", bool);
                            ((SimpleShptMeasurementsViewModel) this.target).validated.setValue(weightValues);
                            return;
                        }
                        return;
                    }
                    throw null;
                }
                // Example: validated holds {HEIGHT=true}. A WIDTH value of false adds WIDTH=false,
                // leaving both entries, and a second false for WIDTH writes nothing.
                Boolean bool2 = (Boolean) t;
                Map current = ((SimpleShptMeasurementsViewModel) this.target).validated.getValue();
                if (current == null) {
                    widthValues = new LinkedHashMap();
                } else {
                    widthValues = current;
                }
                if (!Intrinsics.areEqual((Boolean) widthValues.get("WIDTH"), bool2)) {
                    widthValues.put("WIDTH", bool2);
                    ((SimpleShptMeasurementsViewModel) this.target).validated.setValue(widthValues);
                    return;
                }
                return;
            }
            // LENGTH follows the same read, compare and write steps, so an unchanged value leaves
            // validated untouched.
            Boolean bool3 = (Boolean) t;
            Map current = ((SimpleShptMeasurementsViewModel) this.target).validated.getValue();
            if (current == null) {
                lengthValues = new LinkedHashMap();
            } else {
                lengthValues = current;
            }
            if (!Intrinsics.areEqual((Boolean) lengthValues.get("LENGTH"), bool3)) {
                lengthValues.put("LENGTH", bool3);
                ((SimpleShptMeasurementsViewModel) this.target).validated.setValue(lengthValues);
                return;
            }
            return;
        }
        // HEIGHT is handled the same way; since this branch ends the method, it needs no explicit
        // return.
        Boolean bool4 = (Boolean) t;
        Map current = ((SimpleShptMeasurementsViewModel) this.target).validated.getValue();
        if (current == null) {
            heightValues = new LinkedHashMap();
        } else {
            heightValues = current;
        }
        if (!Intrinsics.areEqual((Boolean) heightValues.get("HEIGHT"), bool4)) {
            heightValues.put("HEIGHT", bool4);
            ((SimpleShptMeasurementsViewModel) this.target).validated.setValue(heightValues);
        }
    }
}
