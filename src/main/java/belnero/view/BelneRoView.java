package belnero.view;

import es.mellania.widget.domain.model.belnero.BelneRo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a BelneRo with flags for its first and last position in a list.
 */
public final class BelneRoView {
    public boolean isFirst;
    public boolean isLast;
    public final BelneRo belnero;

    // Bit 1 of mask resets isFirst and bit 2 resets isLast to false.
    public BelneRoView(boolean isFirst, boolean isLast, BelneRo belnero, int mask) {
        Intrinsics.checkNotNullParameter(belnero, "belnero");
        this.isFirst = (mask & 1) != 0 ? false : isFirst;
        this.isLast = (mask & 2) != 0 ? false : isLast;
        this.belnero = belnero;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BelneRoView)) {
            return false;
        }
        BelneRoView belneRoView = (BelneRoView) other;
        // Equality uses both flags, so the same BelneRo at a different list edge counts as a
        // different value.
        return this.isFirst == belneRoView.isFirst && this.isLast == belneRoView.isLast && Intrinsics.areEqual(this.belnero, belneRoView.belnero);
    }

    @Override
    public int hashCode() {
        int first = this.isFirst ? 1 : 0;
        int last = this.isLast ? 1 : 0;
        // Example: isFirst true, isLast false gives (1*31+0)*31 = 961, then the BelneRo hash is
        // added.
        int i2 = ((first * 31) + last) * 31;
        BelneRo belneRo = this.belnero;
        return i2 + (belneRo != null ? belneRo.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BelneRoView(isFirst=" + this.isFirst + ", isLast=" + this.isLast + ", belnero=" + this.belnero + ")";
    }
}
