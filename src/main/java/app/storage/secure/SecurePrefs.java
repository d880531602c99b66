/*
 * Key-value store contract: put writes, get reads with a fallback.
 */
package app.storage.secure;

public interface SecurePrefs {
    void checkKey(String key);

    <T> T put(String key, T value);

    <T> T get(String key, T defaultValue);
}
