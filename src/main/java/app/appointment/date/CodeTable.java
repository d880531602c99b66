/*
 * Holds a fixed public array of six eight-character code strings.
 */
package app.appointment.date;

public final class CodeTable {
    public static final String[] CODES = {"D050720R", "D050000V", "E050000V", "E080000V", "E020000V", "E040990V"};
}
