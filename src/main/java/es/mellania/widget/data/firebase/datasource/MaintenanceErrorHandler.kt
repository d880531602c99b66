package es.mellania.widget.data.firebase.datasource

import app.error.SearchFilter
import w.b.a_2
import y.g.c.o.b

internal class MaintenanceErrorHandler(
    private val datasource: FirebaseDatabaseDatasource
) : (b) -> Unit {

    override fun invoke(error: b) {
        // The error's b field becomes the failed state, replacing any earlier value.
        datasource.maintenanceState.value = a_2.b(SearchFilter.JsonFilter(error.b))
    }

}
