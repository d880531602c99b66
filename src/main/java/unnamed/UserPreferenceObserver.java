/*
 * Stores one Boolean into the ShipmentUserDelegate's validationResults map, keyed "PERSONAL",
 * "DIRECTION" or "CONTACT" for kind 0, 1 or 2, and any other kind throws NullPointerException.
 * Every call fetches the map with validationResults.d(), falls back to a new LinkedHashMap on
 * null, writes the flag, and calls l() with the map only when the flag differs by c0.t.b.n.a.
 */
package unnamed;

import es.mellania.widget.presentation.shipment.directions.ShipmentUserDelegate;

import java.util.LinkedHashMap;
import java.util.Map;

import v.r.b0_2;

public final class UserPreferenceObserver<T> implements b0_2 {
    // kind selects which section's validation flag this observer stores
    @Override
    public final void a(Object newValue) {
        switch (this.kind) {
            case 0:
                Boolean personal = (Boolean) newValue;
                Map<String, Boolean> personalState = ((ShipmentUserDelegate) this.target).validationResults.d();
                // No map yet means no flag has been set, so an empty insertion-ordered map is
                // started.
                if (personalState == null) {
                    personalState = new LinkedHashMap<>();
                }
                // If c0.t.b.n.a returns true for the old and new flag, the call ends with no write
                // and no l().
                if (!c0.t.b.n.a(personalState.get("PERSONAL"), personal)) {
                    c0.t.b.n.d(personal, "value");
                    // The put changes the map d() returned, and that same map object is then given
                    // to l().
                    personalState.put("PERSONAL", personal);
                    ((ShipmentUserDelegate) this.target).validationResults.l(personalState);
                    return;
                }
                return;
            case 1:
                Boolean direction = (Boolean) newValue;
                Map<String, Boolean> directionState = ((ShipmentUserDelegate) this.target).validationResults.d();
                if (directionState == null) {
                    directionState = new LinkedHashMap<>();
                }
                // As in case 0 but under "DIRECTION", so the flags for all three sections share
                // one map.
                if (!c0.t.b.n.a(directionState.get("DIRECTION"), direction)) {
                    c0.t.b.n.d(direction, "value");
                    directionState.put("DIRECTION", direction);
                    ((ShipmentUserDelegate) this.target).validationResults.l(directionState);
                    return;
                }
                return;
            case 2:
                Boolean contact = (Boolean) newValue;
                Map<String, Boolean> contactState = ((ShipmentUserDelegate) this.target).validationResults.d();
                if (contactState == null) {
                    contactState = new LinkedHashMap<>();
                }
                // Same sequence for "CONTACT"; an absent key reads as null before the check.
                if (!c0.t.b.n.a(contactState.get("CONTACT"), contact)) {
                    c0.t.b.n.d(contact, "value");
                    contactState.put("CONTACT", contact);
                    ((ShipmentUserDelegate) this.target).validationResults.l(contactState);
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    /**
     * target must be a ShipmentUserDelegate, because every call casts it.
     */
    public UserPreferenceObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
