/*
 * Reads ints from the kEMMAFilesName shared preferences and passes object writes to
 * ViewExtensions.saveObject under the internal files directory.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.nav.ViewExtensions;

public class PrefsStore {
    public Context context;
    public SharedPreferences prefs;

    public PrefsStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("kEMMAFilesName", 0);
    }

    public int readInt(String key, Integer defaultValue) {
        // A null default becomes -1.
        return prefs.getInt(key, defaultValue == null ? -1 : defaultValue.intValue());
    }

    public void writeObject(String key, Object object) {
        ViewExtensions.saveObject(context.getFilesDir(), key, object);
    }
}
