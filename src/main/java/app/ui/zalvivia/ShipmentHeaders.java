package app.ui.zalvivia;

/**
 * Final and without members, so it carries no state and cannot be subclassed.
 */
public final class ShipmentHeaders {
}
