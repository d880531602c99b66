package es.mellania.widget.data.terms.dao;

import androidx.room.RoomDatabase;

import es.mellania.widget.data.terms.model.DbTermsAndConditions;

import v.x.i;
import v.z.a.f.f;

/**
 * The statements for terms_and_conditions_table are all built once, in the constructor, against
 * the same database.
 */
public final class TermsDaoImpl implements TermsDao {
    public final RoomDatabase database;
    public final v.x.b<DbTermsAndConditions> insertionAdapter;
    public final i deleteByIdStatement;
    public final i deleteAllStatement;

    public class InsertTermsAdapter extends v.x.b {
        public InsertTermsAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String b() {
            // With OR REPLACE, inserting a row whose id already exists overwrites that row instead
            // of failing.
            return "INSERT OR REPLACE INTO `terms_and_conditions_table` (`id`,`title`,`url`) VALUES (?,?,?)";
        }

        @Override
        public void d(f statement, Object obj) {
            DbTermsAndConditions terms = (DbTermsAndConditions) obj;
            String str = terms.id;
            if (str == null) {
                statement.a.bindNull(1);
            } else {
                statement.a.bindString(1, str);
            }
            String str2 = terms.title;
            if (str2 == null) {
                statement.a.bindNull(2);
            } else {
                statement.a.bindString(2, str2);
            }
            String str3 = terms.url;
            if (str3 == null) {
                statement.a.bindNull(3);
            } else {
                statement.a.bindString(3, str3);
            }
        }
    }

    public class DeleteTermsByIdStatement extends i {
        public DeleteTermsByIdStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String b() {
            return "DELETE FROM terms_and_conditions_table WHERE id = ?";
        }
    }

    public class DeleteAllTermsStatement extends i {
        public DeleteAllTermsStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String b() {
            // There is no WHERE clause, so every row in the table is removed.
            return "DELETE FROM terms_and_conditions_table";
        }
    }

    public TermsDaoImpl(RoomDatabase _db) {
        this.database = _db;
        this.insertionAdapter = new InsertTermsAdapter(_db);
        this.deleteByIdStatement = new DeleteTermsByIdStatement(_db);
        this.deleteAllStatement = new DeleteAllTermsStatement(_db);
    }
}
