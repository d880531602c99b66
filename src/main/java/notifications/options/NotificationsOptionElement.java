/*
 * Value holder for one row of the notification options list: a position, a type and a count, with
 * equality and hashing over all three. The helpers that take a mask fill in defaults for the
 * fields whose bit is set.
 */
package notifications.options;

public final class NotificationsOptionElement {
    public int position;
    public final int type;
    public int number;

    public NotificationsOptionElement(int position, int type, int number) {
        this.position = position;
        this.type = type;
        this.number = number;
    }

    // Each set bit of mask keeps the matching value of the given element
    public static NotificationsOptionElement copy$default(NotificationsOptionElement notificationsOptionElement, int position, int type, int number, int mask) {
        // For example, mask 5 (bits 1 and 4) keeps the source's position and number and takes the
        // passed type; mask 0 takes all three passed values.
        if ((mask & 1) != 0) {
            position = notificationsOptionElement.position;
        }
        if ((mask & 2) != 0) {
            type = notificationsOptionElement.type;
        }
        if ((mask & 4) != 0) {
            number = notificationsOptionElement.number;
        }
        return new NotificationsOptionElement(position, type, number);
    }

    // Bit 4 of mask makes number default to zero
    public NotificationsOptionElement(int position, int type, int number, int mask) {
        // For example, mask 4 with number 9 stores 0; position and type are always taken as
        // passed.
        int value = (mask & 4) != 0 ? 0 : number;
        this.position = position;
        this.type = type;
        this.number = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NotificationsOptionElement) {
                NotificationsOptionElement notificationsOptionElement = (NotificationsOptionElement) obj;
                if (this.position == notificationsOptionElement.position && this.type == notificationsOptionElement.type && this.number == notificationsOptionElement.number) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: position 1, type 0, number 3 gives (31 + 0) * 31 + 3 = 964.
        return (((this.position * 31) + this.type) * 31) + this.number;
    }

    @Override
    public String toString() {
        return "NotificationsOptionElement(position=" + this.position + ", type=" + this.type + ", number=" + this.number + ")";
    }
}
