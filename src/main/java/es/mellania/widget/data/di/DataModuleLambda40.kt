/*
 * Koin definition function that opens the Room database in the file CorreosB2C.db, using the
 * Android context registered with Koin.
 */
package es.mellania.widget.data.di

import androidx.room.Room
import es.mellania.widget.data.database.CorreosDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModuleLambda40 : Function2<Scope, DefinitionParameters, CorreosDatabase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : CorreosDatabase {
        // An upgrade from schema 1 to 2 runs MIGRATION_1_2, while any other missing upgrade path
        // makes Room drop and recreate the tables, so their stored rows are lost.
        return Room.databaseBuilder(scope.androidContext(), CorreosDatabase::class.java, "CorreosB2C.db")
            .addMigrations(CorreosDatabase.MIGRATION_1_2)
            .fallbackToDestructiveMigration()
            .build()
    }
}
