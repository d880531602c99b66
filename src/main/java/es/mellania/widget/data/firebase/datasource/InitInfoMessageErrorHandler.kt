/*
 * Turns any database error into callback.onFailure() for the init info message request, dropping
 * the error itself; its shape fits addValueListener's onError.
 */
package es.mellania.widget.data.firebase.datasource

import app.data.remote2.BelneRoInitDataSource
import es.mellania.widget.domain.model.belnero.InitInfoMessage
import com.google.firebase.database.DatabaseError

internal class InitInfoMessageErrorHandler(
    private val callback: BelneRoInitDataSource.Callback<List<InitInfoMessage>>
) : (DatabaseError) -> Unit {

    override fun invoke(error: DatabaseError) {
        callback.onFailure()
    }

}
