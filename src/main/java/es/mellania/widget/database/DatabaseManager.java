/*
 * Keeps one process-wide SQLite database in a static field, opened from a file path, and wraps it
 * with raw query, exec and delete helpers. open() closes any previous handle first, and those
 * helpers do nothing, or return null, when no database is open.
 */
package es.mellania.widget.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class DatabaseManager {
	
	static SQLiteDatabase mDb = null;
	
	static String mDbPath = "";

	public static void open(String pDatabasePath) {
		
		close();
		
		openDatabase(pDatabasePath);
	}
	
	public static void close() {
		if(mDb != null){
			mDb.close();
		}	
	}

	public static void deleteTable(String pTableName) {
		if (mDb != null && mDb.isOpen()) {
			mDb.delete(pTableName, null, null);
		}
	}

	public static void openDatabase(String pDBPath) {
		
		File lFile = new File(pDBPath);
		
		// Creates the file if absent.
		mDb = SQLiteDatabase.openOrCreateDatabase(lFile, null);
	}

	public static Cursor query(String lQuery) {
		Cursor lCursor = null;
		
		if (mDb != null && mDb.isOpen()) {
			lCursor = mDb.rawQuery(lQuery, null);
		}
		
		return lCursor;
	}

	public static Cursor getAllRows(String tableName) {
        return query("SELECT * FROM " + tableName);
	}
	
	public static void execSQL(String pSql){
		if (mDb != null && mDb.isOpen()) {
			mDb.execSQL(pSql);
		}
	}
	
}
