/*
 * Stores one Boolean into the ShipmentSenderDelegate's validationState map under "PERSONAL",
 * "DIRECTION" or "CONTACT", for kind 0, 1 or 2, and any other kind throws NullPointerException.
 * Each call reads the current map from validationState.d(), uses a new LinkedHashMap when that
 * gives null, and passes the map back through l() only after writing a changed flag.
 */
package unnamed;

import es.mellania.widget.presentation.shipment.directions.ShipmentSenderDelegate;

import java.util.LinkedHashMap;
import java.util.Map;

import v.r.b0_2;

public final class SenderPreferenceObserver<T> implements b0_2 {
    // kind selects which section's validation flag this observer stores
    @Override
    public final void a(Object newValue) {
        switch (this.kind) {
            case 0:
                Boolean personal = (Boolean) newValue;
                Map<String, Boolean> personalState = ((ShipmentSenderDelegate) this.target).validationState.d();
                // A null map means nothing has been stored yet, and the new LinkedHashMap keeps
                // keys in the order they are first set.
                if (personalState == null) {
                    personalState = new LinkedHashMap<>();
                }
                // When c0.t.b.n.a returns true for the stored and incoming flag, nothing is
                // written and l() is not called.
                if (!c0.t.b.n.a(personalState.get("PERSONAL"), personal)) {
                    c0.t.b.n.d(personal, "value");
                    // The map obtained from d() is changed in place before l() receives it.
                    personalState.put("PERSONAL", personal);
                    ((ShipmentSenderDelegate) this.target).validationState.l(personalState);
                    return;
                }
                return;
            case 1:
                Boolean direction = (Boolean) newValue;
                Map<String, Boolean> directionState = ((ShipmentSenderDelegate) this.target).validationState.d();
                if (directionState == null) {
                    directionState = new LinkedHashMap<>();
                }
                // Same read, check and write as case 0 under "DIRECTION", so one map holds the
                // flags of all three keys side by side.
                if (!c0.t.b.n.a(directionState.get("DIRECTION"), direction)) {
                    c0.t.b.n.d(direction, "value");
                    directionState.put("DIRECTION", direction);
                    ((ShipmentSenderDelegate) this.target).validationState.l(directionState);
                    return;
                }
                return;
            case 2:
                Boolean contact = (Boolean) newValue;
                Map<String, Boolean> contactState = ((ShipmentSenderDelegate) this.target).validationState.d();
                if (contactState == null) {
                    contactState = new LinkedHashMap<>();
                }
                // Same steps again for "CONTACT"; a key never set reads as null from the map
                // before the check.
                if (!c0.t.b.n.a(contactState.get("CONTACT"), contact)) {
                    c0.t.b.n.d(contact, "value");
                    contactState.put("CONTACT", contact);
                    ((ShipmentSenderDelegate) this.target).validationState.l(contactState);
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    /**
     * target must be a ShipmentSenderDelegate, since it is cast on every call.
     */
    public SenderPreferenceObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
