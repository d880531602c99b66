/*
 * Captures a store, a key and an object so that store.writeObject(key, object) can run later on
 * whichever thread executes it.
 */
package app.prefs;

public class WriteTask implements Runnable {
    public final PrefsStore store;
    public final String key;
    public final Object object;

    public WriteTask(PrefsStore store, String key, Object object) {
        this.store = store;
        this.key = key;
        this.object = object;
    }

    @Override
    public void run() {
        store.writeObject(key, object);
    }
}
