/*
 * Declares a Room database that hands out the terms DAO and carries a single schema migration.
 */
package es.mellania.widget.data.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import es.mellania.widget.data.terms.dao.TermsDao

abstract class CorreosDatabase : RoomDatabase() {

    abstract fun termsDao(): TermsDao

    companion object {
        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The version 1 to 2 step only drops this table, and execSQL fails if the table is
                // absent because there is no IF EXISTS.
                database.execSQL("DROP TABLE `belnero_table`")
            }
        }
    }
}
