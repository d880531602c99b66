/*
 * Runs the prepared select against the DAO's database and turns each cursor row into a
 * DbTermsAndConditions. Room's flow calls it again each time the table changes.
 */
package es.mellania.widget.data.terms.dao;

import android.database.Cursor;

import es.mellania.widget.data.terms.model.DbTermsAndConditions;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class TermsQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final TermsDaoImpl dao;

    public TermsQuery(TermsDaoImpl termsDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = termsDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public void finalize() {
        // The same pooled query serves every call, so it is released only when this object is
        // collected.
        this.query.release();
    }

    @Override
    public Object call() throws Exception {
        Cursor b2 = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Looking up a column by name throws if the column is absent, so a schema mismatch
            // fails here instead of reading the wrong column.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(b2, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(b2, "title");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(b2, "url");
            ArrayList arrayList = new ArrayList(b2.getCount());
            while (b2.moveToNext()) {
                arrayList.add(new DbTermsAndConditions(b2.getString(columnIndex), b2.getString(columnIndex2), b2.getString(columnIndex3)));
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor even when building a row throws.
            b2.close();
        }
    }
}
