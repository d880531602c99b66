/*
 * Implements the terms DAO on a Room database over terms_and_conditions_table. Writes use
 * statements built once in the constructor, and each runs in its own transaction. Reads return a
 * Flow that reruns a TermsQuery whenever Room sees the table change.
 */
package es.mellania.widget.data.terms.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import es.mellania.widget.data.terms.model.DbTermsAndConditions;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class TermsDaoImpl implements TermsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<DbTermsAndConditions> insertionAdapter;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public class InsertTermsAdapter extends EntityInsertionAdapter {
        public InsertTermsAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // INSERT OR REPLACE makes a row that breaks a uniqueness constraint replace the
            // existing row, instead of aborting the batch.
            return "INSERT OR REPLACE INTO `terms_and_conditions_table` (`id`,`title`,`url`) VALUES (?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object obj) {
            // Bind indexes are 1-based and follow the column list: id, title, url. A null field is
            // bound as SQL NULL.
            DbTermsAndConditions terms = (DbTermsAndConditions) obj;
            String str = terms.id;
            if (str == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, str);
            }
            String str2 = terms.title;
            if (str2 == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, str2);
            }
            String str3 = terms.url;
            if (str3 == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, str3);
            }
        }
    }

    public class DeleteTermsByIdStatement extends SharedSQLiteStatement {
        public DeleteTermsByIdStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM terms_and_conditions_table WHERE id = ?";
        }
    }

    public class DeleteAllTermsStatement extends SharedSQLiteStatement {
        public DeleteAllTermsStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM terms_and_conditions_table";
        }
    }

    public TermsDaoImpl(RoomDatabase _db) {
        this.database = _db;
        // Each shared statement is compiled once and lent out by acquire. It must be handed back
        // with release before it can be reused.
        this.insertionAdapter = new InsertTermsAdapter(_db);
        this.deleteByIdStatement = new DeleteTermsByIdStatement(_db);
        this.deleteAllStatement = new DeleteAllTermsStatement(_db);
    }

    @Override
    public Flow<List<DbTermsAndConditions>> getTermsFlow() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM terms_and_conditions_table", 0);
        // The table array tells Room which table changes rerun the query. The false flag means the
        // read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"terms_and_conditions_table"}, new TermsQuery(this, query));
    }

    @Override
    public void insertAll(List<DbTermsAndConditions> terms) {
        // The assert throws if this is called inside a suspending transaction. If insert throws,
        // endTransaction runs without setTransactionSuccessful, so the whole list is rolled back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(terms);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteById(String id) {
        SupportSQLiteStatement statement = this.deleteByIdStatement.acquire();
        // A null id binds NULL. Since id = NULL is never true in SQL, nothing is deleted in that
        // case.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        execute(this.deleteByIdStatement, statement);
    }

    @Override
    public void deleteAll() {
        execute(this.deleteAllStatement, this.deleteAllStatement.acquire());
    }

    /**
     * Runs one acquired statement in its own transaction. Release sits in finally, after
     * endTransaction, so the statement goes back to its owner even when the update throws.
     */
    private void execute(SharedSQLiteStatement shared, SupportSQLiteStatement statement) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            shared.release(statement);
        }
    }
}
