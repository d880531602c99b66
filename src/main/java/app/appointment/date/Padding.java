/*
 * Immutable value holding four padding sides in the order left, top, right, bottom, compared by
 * value.
 */
package app.appointment.date;

public final class Padding {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public Padding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Padding)) {
            return false;
        }
        Padding padding = (Padding) other;
        return this.left == padding.left && this.top == padding.top && this.right == padding.right && this.bottom == padding.bottom;
    }

    @Override
    public int hashCode() {
        // Mixes the four sides in constructor order with multiplier 31; for (1, 2, 3, 4) it gives
        // ((1*31+2)*31+3)*31+4 = 31810. Equal paddings hash equal, since equals compares the same
        // four fields.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public String toString() {
        // The printed label reads InitialPadding, not the class name.
        StringBuilder sb = new StringBuilder("InitialPadding(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return sb.append(this.bottom).append(")").toString();
    }
}
