/*
 * Empties a pooled list on release; non-list items throw ClassCastException.
 */
package app.pool;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {
    @Override
    public void reset(Object item) {
        ((List) item).clear();
    }
}
