/*
 * Room database for one table of terms records, each holding an id, a title and a url.
 * createOpenHelper builds the open helper whose delegate creates, validates and reopens the schema
 * at version 3. termsDao lazily creates one shared TermsDaoImpl, and clearAllTables empties the
 * table inside a transaction.
 */
package es.mellania.widget.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import es.mellania.widget.data.terms.dao.TermsDao;
import es.mellania.widget.data.terms.dao.TermsDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class CorreosDatabase_Impl extends CorreosDatabase {
    /**
     * Written only inside termsDao's synchronized block; volatile lets the unlocked first read see
     * a fully built DAO.
     */
    public volatile TermsDao _termsDao;

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so only the terms table is watched for changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "terms_and_conditions_table");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _db) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(_db, new RoomOpenHelper.Delegate(3) {
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the TEXT primary key, so inserting a second row with the same id conflicts
                // with the first instead of adding a duplicate.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `terms_and_conditions_table` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row; this hash must
                // equal the first string passed to RoomOpenHelper or the schema check on open
                // fails.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33e20712db16cf86898014a5fdfcaa44')");
            }

            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `terms_and_conditions_table`");
                if (CorreosDatabase_Impl.this.mCallbacks != null) {
                    int _size = CorreosDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(CorreosDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase _db) {
                if (CorreosDatabase_Impl.this.mCallbacks != null) {
                    int _size = CorreosDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(CorreosDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised with the same
                // handle, and before listeners get onOpen.
                CorreosDatabase_Impl.this.mDatabase = _db;
                CorreosDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (CorreosDatabase_Impl.this.mCallbacks != null) {
                    int _size = CorreosDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        CorreosDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Clears FTS sync triggers after any migration; this schema has no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected columns: name, type, not-null, primary-key position (1 for id, 0 for
                // the rest), no default, and a created-from code.
                HashMap<String, TableInfo.Column> _columnsTermsAndConditionsTable = new HashMap<>(3);
                _columnsTermsAndConditionsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTermsAndConditionsTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsTermsAndConditionsTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                TableInfo _infoTermsAndConditionsTable = new TableInfo("terms_and_conditions_table", _columnsTermsAndConditionsTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingTermsAndConditionsTable = TableInfo.read(_db, "terms_and_conditions_table");
                // TableInfo equality compares the expected columns, foreign keys and indices with
                // those read from the live table.
                if (_infoTermsAndConditionsTable.equals(_existingTermsAndConditionsTable)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // A false result makes the open fail, with both the expected and the found table
                // in the message to show which column differs.
                return new RoomOpenHelper.ValidationResult(false, "terms_and_conditions_table(es.mellania.widget.data.database.model.DbTermsAndConditions).\n Expected:\n" + _infoTermsAndConditionsTable + "\n Found:\n" + _existingTermsAndConditionsTable);
            }
        }, "33e20712db16cf86898014a5fdfcaa44", "77c8a4f1507f7e8c73f9be925c72cebd");
        Context context = _db.context;
        String name = _db.name;
        // The context is checked before building the SQLite configuration; a null name is allowed
        // and passed through unchanged.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        return _db.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Refuses to run on the main thread; the delete runs in a transaction so it lands
        // completely or not at all.
        super.assertNotMainThread();
        super.beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `terms_and_conditions_table`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if the delete throws; without setTransactionSuccessful having run, the
            // transaction is rolled back.
            super.endTransaction();
        }
    }

    @Override // es.mellania.widget.data.database.CorreosDatabase
    public TermsDao termsDao() {
        TermsDao _result;
        // Double-checked locking: the unsynchronized fast path returns the cached DAO, and the
        // locked recheck ensures only one TermsDaoImpl is ever built even when two threads arrive
        // together.
        if (this._termsDao != null) {
            return this._termsDao;
        }
        synchronized (this) {
            if (this._termsDao == null) {
                this._termsDao = new TermsDaoImpl(this);
            }
            _result = this._termsDao;
        }
        return _result;
    }
}
