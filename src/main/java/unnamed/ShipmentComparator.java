package unnamed;

import app.core.shared.ui.Extensions;
import app.core.shared.ui.shipments.list.ShipmentItem;

import java.util.Comparator;

/**
 * Both arguments must be ShipmentItem. Kind 0 sorts by star flag and kind 1 by last delivery date.
 * Other kinds throw NullPointerException.
 */
public final class ShipmentComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T left, T right) {
        switch (this.kind) {
            case 0:
                // compares the negated star flags of both shipments
                Boolean belneroWithStar = ((ShipmentItem) left).shipment.getBelneroWithStar();
                // A null star flag stays null instead of being negated, so compareNullable decides
                // where such shipments go.
                Boolean leftNotStarred = belneroWithStar != null ? Boolean.valueOf(!belneroWithStar.booleanValue()) : null;
                Boolean otherBelneroWithStar = ((ShipmentItem) right).shipment.getBelneroWithStar();
                return Extensions.compareNullable(leftNotStarred, otherBelneroWithStar != null ? Boolean.valueOf(!otherBelneroWithStar.booleanValue()) : null);
            case 1:
                // arguments swapped to order by last delivery date in reverse
                return Extensions.compareNullable(((ShipmentItem) right).shipment.getLastDeliveryState().getDate(), ((ShipmentItem) left).shipment.getLastDeliveryState().getDate());
            default:
                throw null;
        }
    }

    public ShipmentComparator(int kind) {
        this.kind = kind;
    }

    public final int kind;
}
