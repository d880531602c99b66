/*
 * Holds one lazily created Firebase Realtime Database instance and four state flows, each starting
 * as a successful default (false or an empty list) that may later hold a SearchFilter failure
 * instead. addValueListener attaches a listener at a path and forwards each data change or
 * cancellation to the two given functions. Handlers such as MaintenanceErrorHandler write the
 * flows directly, since they are public and mutable.
 */
package es.mellania.widget.data.firebase.datasource

import app.error.SearchFilter
import arrow.core.Either
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import es.mellania.widget.domain.model.belnero.InitInfoMessage
import kotlinx.coroutines.flow.MutableStateFlow

class FirebaseDatabaseDatasource {

    // Database
    // Throws DatabaseException when the default app has no database URL
    val database: FirebaseDatabase by lazy { FirebaseDatabase.getInstance() }

    // Maintenance state
    val maintenanceState: MutableStateFlow<Either<SearchFilter, Boolean>> = MutableStateFlow(Either.Right(false))

    // Init Info message
    val initInfoMessages: MutableStateFlow<Either<SearchFilter, List<InitInfoMessage>>> =
        MutableStateFlow(Either.Right(listOf<InitInfoMessage>()))

    /**
     * Starts as an empty list of ids; Left holds a SearchFilter failure.
     */
    val shownMessageIds: MutableStateFlow<Either<SearchFilter, List<String>>> = MutableStateFlow(Either.Right(listOf<String>()))
    /**
     * Starts as false until something sets it.
     */
    val initialMessagesShowed: MutableStateFlow<Either<SearchFilter, Boolean>> = MutableStateFlow(Either.Right(false))


    /**
     * Functions
     */
    fun addValueListener(
        path: String,
        onError: (DatabaseError) -> Unit,
        onData: (DataSnapshot) -> Unit
    ) {
        // The first access to database creates the instance here, so a missing database URL throws
        // at this call.
        val databaseReference = database.getReference(path)
        val callback = ValueEventCallback(onError, onData)
        // Each call registers another persistent listener and keeps no handle to it, so it cannot
        // be removed through this class.
        databaseReference.addValueEventListener(callback)
    }

    // Forwards the value event callbacks to the given functions
    private class ValueEventCallback(
        private val onError: (DatabaseError) -> Unit,
        private val onData: (DataSnapshot) -> Unit
    ) : ValueEventListener {

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            onData(dataSnapshot)
        }

        override fun onCancelled(databaseError: DatabaseError) {
            // The error description is built but not written anywhere
            "Error: ${databaseError.message} - ${databaseError.details} "
            // Once onCancelled has run, Firebase sends no more events to this listener.
            onError(databaseError)
        }

    }

}
