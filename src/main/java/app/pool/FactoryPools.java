package app.pool;

import android.util.Log;

public final class FactoryPools {

    /**
     * Resets an item before it is released back to its pool.
     *
     * @param <T> The type of item to reset.
     */
    public interface Resetter<T> {
        void reset(T item);
    }

    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public void reset(Object item) {
            // Do nothing.
        }
    };

    /**
     * Creates a pool that holds at most {@code poolSize} items and does not reset released items.
     *
     * @param poolSize The max size of the pool.
     * @param factory  Creates new instances of {@literal <T>} when the pool is empty.
     * @param <T>      The type of the item to be managed.
     */
    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(int poolSize,
                                                             Factory<T> factory) {
        androidx.core.util.Pools.Pool<T> pool = new androidx.core.util.Pools.SynchronizedPool<T>(poolSize);
        return new ReleasingPool<T>(pool, factory, (Resetter<T>) (Resetter) noOpResetter);
    }

    /**
     * Marks {@link Poolable} items as released when they go back into the pool and as in use
     * when they are taken out, resets released items and creates new ones when the pool is empty.
     *
     * @param <T> The type of the pooled item.
     */
    public static final class ReleasingPool<T> implements androidx.core.util.Pools.Pool<T> {
        public final androidx.core.util.Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ReleasingPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Puts an item back into the pool.
        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Releasable.SafeReleasable) ((Poolable) instance).getReleasable()).released = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }

        // Takes an item from the pool, creating one if the pool is empty.
        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Releasable.SafeReleasable) ((Poolable) result).getReleasable()).released = false;
            }
            return result;
        }
    }

    public interface Poolable {
        /**
         * Returns the release state of this Poolable.
         */
        public Releasable getReleasable();
    }

    public interface Factory<T> {
        T create();
    }
}
