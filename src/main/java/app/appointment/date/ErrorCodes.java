/*
 * Holds a fixed public array of thirty eight-character code strings, each ending in V, listed in
 * ascending order.
 */
package app.appointment.date;

public final class ErrorCodes {
    public static final String[] CODES = {"E010670V", "H300030V", "H300040V", "H300050V", "H300070V", "I010000V", "I010110V", "I010120V", "I010130V", "I010400V", "I011010V", "I011020V", "I011030V", "I01E030V", "I01E070V", "I01E090V", "I01E410V", "I01H010V", "I01H030V", "I01H040V", "I01H050V", "I01H060V", "I01H210V", "I01H220V", "I01H230V", "I020000V", "O100000V", "X120000V", "X340000V", "X350000V"};
}
