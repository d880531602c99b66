/*
 * Mutable holder for two ints, list and pos, that compares, hashes and prints itself by both
 * fields.
 */
package app.appointment.summary;

import app.ui.helpers.UiHelpers;

public final class PairPosition {
    public int list;
    public int pos;

    public PairPosition() {
        this.list = 0;
        this.pos = 0;
    }

    public PairPosition(int list, int pos) {
        this.list = list;
        this.pos = pos;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PairPosition) {
                PairPosition other = (PairPosition) object;
                if (this.list == other.list && this.pos == other.pos) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is list*31 + pos, so list 2 and pos 5 give 67. Because both fields are public
        // and mutable, changing them after the object is stored in a hash-based collection changes
        // its hash.
        int listHash = this.list;
        return listHash * 31 + this.pos;
    }

    @Override
    public String toString() {
        return UiHelpers.appendIntString(UiHelpers.newBuilderWith("PairPosition(list=").append(this.list).append(", pos="), this.pos, ")");
    }
}
