/*
 * Release-state flag for pooled items. SafeReleasable.release only checks the flag and throws if
 * it is already set, while the pool sets and clears it.
 */
package app.pool;

public abstract class Releasable {
    private Releasable() {
    }

    public abstract void release();

    public static class SafeReleasable extends Releasable {
        public volatile boolean released;

        @Override
        public void release() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
