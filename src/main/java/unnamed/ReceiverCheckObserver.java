/*
 * Observer that records one receiver-form section's validity into the map held by a shipment
 * receiver delegate's validation state. Variant 0 writes PERSONAL, 1 writes DIRECTION and 2 writes
 * CONTACT; any other variant throws NullPointerException. Each branch reuses the current map, or
 * starts a LinkedHashMap when it is null. It changes the map in place only when the incoming
 * Boolean differs from the stored one, and passes the same map back to setValue.
 */
package unnamed;

import es.mellania.widget.presentation.shipment.directions.ShipmentReceiverDelegate;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ReceiverCheckObserver implements Observer<Object> {
    public final int variant;
    /**
     * Held as Object and cast to ShipmentReceiverDelegate on each change.
     */
    public final Object target;

    public ReceiverCheckObserver(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // v.r.b0_2
    public final void onChanged(Object t) {
        Map personalValues;
        Map directionValues;
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    Boolean bool = (Boolean) t;
                    Map contactValues = ((ShipmentReceiverDelegate) this.target).getValidationState().getValue();
                    if (contactValues == null) {
                        contactValues = new LinkedHashMap();
                    }
                    // Intrinsics.areEqual is null-safe, so an absent key and a null value count as
                    // equal and nothing is written. For example, a first true for CONTACT on an
                    // empty map adds the entry, and a repeated true does not.
                    if (!Intrinsics.areEqual((Boolean) contactValues.get("CONTACT"), bool)) {
                        contactValues.put("CONTACT", bool);
                        ((ShipmentReceiverDelegate) this.target).getValidationState().setValue(contactValues);
                        return;
                    }
                    return;
                }
                throw null;
            }
            Boolean bool2 = (Boolean) t;
            Map current = ((ShipmentReceiverDelegate) this.target).getValidationState().getValue();
            if (current == null) {
                directionValues = new LinkedHashMap();
            } else {
                directionValues = current;
            }
            // DIRECTION uses the same compare-then-write rule, so only a real change reaches
            // setValue.
            if (!Intrinsics.areEqual((Boolean) directionValues.get("DIRECTION"), bool2)) {
                directionValues.put("DIRECTION", bool2);
                ((ShipmentReceiverDelegate) this.target).getValidationState().setValue(directionValues);
                return;
            }
            return;
        }
        Boolean bool3 = (Boolean) t;
        Map current = ((ShipmentReceiverDelegate) this.target).getValidationState().getValue();
        if (current == null) {
            personalValues = new LinkedHashMap();
        } else {
            personalValues = current;
        }
        // PERSONAL is the last branch, so it simply ends after the write without an explicit
        // return.
        if (!Intrinsics.areEqual((Boolean) personalValues.get("PERSONAL"), bool3)) {
            personalValues.put("PERSONAL", bool3);
            ((ShipmentReceiverDelegate) this.target).getValidationState().setValue(personalValues);
        }
    }
}
