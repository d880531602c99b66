/*
 * A mutable pair naming one day cell of the weekly calendar: a day index within the week and the
 * week row. Equality and hashing use both fields.
 */
package app.appointment.calendar;

import app.ui.helpers.UiHelpers;

public final class PairPosition {
    public int position;
    public int week;

    public PairPosition() {
        this(0, 0);
    }

    public PairPosition(int position, int week) {
        this.position = position;
        this.week = week;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PairPosition) {
                PairPosition pairPosition = (PairPosition) obj;
                if (this.position != pairPosition.position || this.week != pairPosition.week) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, position 2 and week 3 hash to 2 * 31 + 3 = 65. Both fields are public and
        // mutable, so changing them after the object is put in a hash-based collection changes its
        // hash.
        return (this.position * 31) + this.week;
    }

    @Override
    public String toString() {
        StringBuilder builder = UiHelpers.newBuilderWith("PairPosition(pos=");
        builder.append(this.position);
        builder.append(", n_week=");
        return UiHelpers.appendIntString(builder, this.week, ")");
    }
}
