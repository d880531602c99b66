/*
 * Orders SecurityElement values by ascending position; any other argument type fails the cast with
 * a ClassCastException.
 */
package app.security.ui;

import java.util.Comparator;


public final class ElementPositionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return Integer.compare(((SecurityElement)a).position, ((SecurityElement)b).position);
    }
}
