/*
 * Gives one shared, lazily created store over the private "EMMA_configuration_preferences" file;
 * its getters return null for keys that were never written.
 */
package app.emma.features;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * Access or user configuration values
 */
public class ConfigStore {

    public final SharedPreferences preferences;

    public static final Object lock = new Object();
    public static volatile ConfigStore instance;
    /**
     * Static and mutable, so a change here is seen by all code in the process that reads it.
     */
    public static String apiUrl = "https://api.emma.io/ws/";

    public ConfigStore(Context context) {
        this.preferences = context.getSharedPreferences("EMMA_configuration_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigStore getInstance(Context context) {
        // Only the first call's context builds the store; later calls get that same instance
        // whatever context they pass.
        synchronized (lock) {
            if (instance == null) {
                instance = new ConfigStore(context);
            }
            return instance;
        }
    }

    public String getApiKey() {
        return this.preferences.getString("configuration_api_key", null);
    }

    public String getApiUser() {
        return this.preferences.getString("configuration_api_user", null);
    }
}
