package es.mellania.widget.data.firebase.datasource

import app.error.SearchFilter
import arrow.core.Either
import com.google.firebase.database.DatabaseError

internal class MaintenanceErrorHandler(
    private val datasource: FirebaseDatabaseDatasource
) : (DatabaseError) -> Unit {

    override fun invoke(error: DatabaseError) {
        // The error's message becomes the failed state, replacing any earlier value.
        datasource.maintenanceState.value = Either.Left(SearchFilter.JsonFilter(error.message))
    }

}
