/*
 * Returns the app's no-backup files directory, whose contents Android excludes from automatic
 * backup.
 */
package app.prefs;

import android.content.Context;

import java.io.File;

public class NoBackupStorage {
    public Context context;

    public NoBackupStorage(Context context) {
        this.context = context;
    }

    public final File getNoBackupDir() {
        return context.getNoBackupFilesDir();
    }
}
