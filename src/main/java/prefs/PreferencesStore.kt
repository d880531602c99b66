/*
 * Adapts a SharedPreferences to the SecurePrefs contract. put picks the typed setter from the
 * value's runtime type, and get picks the typed getter from the default's type. The editor's
 * apply() updates memory at once and writes to disk in the background.
 */
package prefs

import android.content.SharedPreferences
import app.storage.secure.SecurePrefs

/**
 * SharedPreferences behind EncryptedPrefsRepository. Values are stored by their type; any other
 * value is stored as its text, and null removes the key.
 */
class PreferencesStore(private val prefs: SharedPreferences) : SecurePrefs {

    override fun checkKey(key: String) {
        // Only presence is checked, so a key holding a value of any type passes.
        if (!prefs.contains(key)) throw NoSuchElementException("No se ha encontrado la clave $key")
    }

    override fun <T> put(key: String, value: T): T {
        prefs.edit().apply {
            when (value) {
                null -> remove(key)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
        return value
    }

    /**
     * A String or other non-primitive default reads any stored value back as its text, so an Int 5
     * comes back as "5"; a missing key gives the default.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, defaultValue: T): T = when (defaultValue) {
        is Boolean -> prefs.getBoolean(key, defaultValue) as T
        is Int -> prefs.getInt(key, defaultValue) as T
        is Long -> prefs.getLong(key, defaultValue) as T
        is Float -> prefs.getFloat(key, defaultValue) as T
        else -> (prefs.all[key]?.toString() ?: defaultValue) as T
    }
}
