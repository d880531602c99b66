package app.ui.zalvivia;

import java.util.ArrayList;
import java.util.List;

import app.shipment.locator.ListRow;
import es.mellania.widget.domain.ShippingEvent;
import kotlin.Pair;

/**
 * The four phases of a shipment (admitted, on the way, on delivery, delivered) as list headers, each with its events
 * oldest first. The events come newest first, and the first is the current one: its phase is started and unfinished,
 * the earlier ones finished; a red event marks its phase as failed.
 */
public final class ShipmentHeaders {
    public static final String[] PHASES = {"Admitido", "En camino", "En reparto", "Entregado"};

    public static List<Pair<ListRow.HeaderRow, List<ListRow.ItemRow>>> build(List<ShippingEvent> events) {
        int current = events.isEmpty() ? 0 : events.get(0).getFase();
        List<Pair<ListRow.HeaderRow, List<ListRow.ItemRow>>> headers = new ArrayList<>();
        for (int phase = 1; phase <= PHASES.length; phase++) {
            List<ListRow.ItemRow> rows = new ArrayList<>();
            boolean success = true;
            for (int i = events.size() - 1; i >= 0; i--) {
                ShippingEvent e = events.get(i);
                if (e.getFase() != phase) continue;
                boolean ok = !"rojo".equalsIgnoreCase(e.getColor());
                success = success && ok;
                boolean located = !e.getCodired().isEmpty() && (e.getCoordinateX() != 0.0 || e.getCoordinateY() != 0.0);
                rows.add(new ListRow.ItemRow(located ? 4 : 1, phase, (e.getFecEvento() + " " + e.getHorEvento()).trim(), e.getDesTextoResumen(),
                        e.getDesTextoAmpliado(), ok, i == 0, e.getCoordinateX(), e.getCoordinateY(), e.getCodired()));
            }
            headers.add(new Pair<>(new ListRow.HeaderRow(phase, PHASES[phase - 1], phase <= current, phase < current || current == PHASES.length,
                    phase == 1, phase == PHASES.length, success, current == PHASES.length), rows));
        }
        return headers;
    }
}
