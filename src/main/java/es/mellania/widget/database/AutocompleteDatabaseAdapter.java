/*
 * Builds autocomplete queries over a locality database opened through LocalidadesDBHelper and
 * returns cursors whose lifetime is tied to the owning Activity. One query joins Municipalities to
 * Provinces and the other reads the Andorra table. Both add an optional prefix filter and run
 * through ExecuteSelect. Each query kind keeps only its newest cursor, so the previous one leaves
 * Activity management before the next is registered, and close() shuts the database and then the
 * helper.
 */
package es.mellania.widget.database;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;

public class AutocompleteDatabaseAdapter {
	
	  private final Activity mActivity;
	  private SQLiteDatabase mDb;
	  private LocalidadesDBHelper mDbHelper;
	  private Cursor mManagedEspania;
	  private Cursor mManagedAndorra;
	 
	  public AutocompleteDatabaseAdapter(Activity activity) {
	    mActivity = activity;
	    try{
	    	mDbHelper = new LocalidadesDBHelper(activity);
	    	// If the helper constructor throws IOException, mDbHelper stays null, so each later
	    	// ExecuteSelect call throws inside the query method's try and that method logs the
	    	// error and returns null.
	    	mDb = mDbHelper.getReadableDatabase();
	    }catch (IOException e) {
	      e.printStackTrace();
	    }
	  }
	 
	  public void close() {
	    if (mDb !=null && mDb.isOpen()) mDb.close();
	    if (mDbHelper != null) mDbHelper.close();
	  }
	 
	  public Cursor getLocalidadesEspania(String query) throws SQLException {
		  String strSeek = null;
		  	// Every row gets the constant 1 as _id, the column CursorAdapter needs; the other
		  	// columns are locality name, province name, province id and normalized name.
		  	String strExec = "SELECT 1 _id," +
	    			"M.name,P.name,P.id,M.normalizedName FROM Municipalities M, Provinces P WHERE M.province = P.id ";
		  	
		  	if(null !=query ){
		  		// single quotes are doubled so the text stays inside the SQL literal
		  		strSeek = query.trim().replace("'", "''");
					// The trailing % makes a prefix match: "Mad" becomes LIKE 'Mad%'.
					strSeek += "%'";
				
				strExec+="AND M.normalizedName LIKE '"+strSeek;
		  	}
		  	
		  	strExec+=" ORDER BY M.normalizedName";
		  	
            try {
                Cursor cursor = mDbHelper.ExecuteSelect(strExec);
                if (cursor != null) {
                    // Only one Spain cursor stays under Activity management; the older one is
                    // released before the new one is registered.
                    if (mManagedEspania != null) mActivity.stopManagingCursor(mManagedEspania);
                    mManagedEspania = cursor;
                    mActivity.startManagingCursor(cursor);
                    cursor.moveToFirst();
                    return cursor;
                }
            } catch (Exception e) {
                Log.e("AutocompleteDBAdapter", e.toString());
            }
            
		return null;
	}
	  
	  public Cursor getLocalidadesAndorra(String query) throws SQLException {
		  String strSeek = null;
		  	// Works like the Spain query but reads a single name column and adds no ordering.
		  	String strExec = "SELECT 1 _id, name FROM Andorra ";
		  	
		  	if(null !=query ){
		  		// single quotes are doubled so the text stays inside the SQL literal
		  		strSeek = query.trim().replace("'", "''");
					strSeek += "%'";
				
				strExec+="WHERE name LIKE '"+strSeek;
		  	}
		  	
            try {
                Cursor cursor = mDbHelper.ExecuteSelect(strExec);
                if (cursor != null) {
                    if (mManagedAndorra != null) mActivity.stopManagingCursor(mManagedAndorra);
                    mManagedAndorra = cursor;
                    mActivity.startManagingCursor(cursor);
                    cursor.moveToFirst();
                    return cursor;
                }
            } catch (Exception e) {
                Log.e("AutocompleteDBAdapter", e.toString());
            }

		return null;
	}

}
