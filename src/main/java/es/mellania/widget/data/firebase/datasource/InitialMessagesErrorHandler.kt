/*
 * Treats an error on the initial messages read as success with an empty list, so callers never get
 * a failure.
 */
package es.mellania.widget.data.firebase.datasource

import app.data.remote2.BelneRoInitDataSource
import com.google.firebase.database.DatabaseError

internal class InitialMessagesErrorHandler(
    private val callback: BelneRoInitDataSource.Callback<List<String>>
) : (DatabaseError) -> Unit {

    override fun invoke(error: DatabaseError) = callback.onSuccess(listOf<String>())

}
