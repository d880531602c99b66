/*
 * Lets callers supply the shipment-code parser and the activity that notifications open.
 */
package app.notification;

public interface NotificationExtras {

    String parseShipmentCode(String message);

    Class<?> getTargetActivity();
}
