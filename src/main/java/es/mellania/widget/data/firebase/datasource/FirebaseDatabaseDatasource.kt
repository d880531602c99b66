package es.mellania.widget.data.firebase.datasource

import android.text.TextUtils
import app.error.SearchFilter
import com.google.firebase.database.DatabaseException
import d0.a.k2.i2
import d0.a.k2.r2
import es.mellania.widget.domain.model.belnero.InitInfoMessage
import y.g.c.c
import y.g.c.o.a_2
import y.g.c.o.b
import y.g.c.o.g
import y.g.c.o.h
import y.g.c.o.k
import y.g.c.o.o
import y.g.c.o.s.o0
import y.g.c.o.s.v0.m_2

class FirebaseDatabaseDatasource {

    // Database
    val database: g by lazy {
        val app = c.c()
        app.a()
        val databaseUrl = app.c_3.c
        synchronized(g::class.java) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
            }
            y.g.a.d.c.a_2.o(app, "Provided FirebaseApp must not be null.")
            app.a()
            val component = app.d_4.a(h::class.java)
            y.g.a.d.c.a_2.o(component, "Firebase Database component is not present.")
            val parsedUrl = m_2.c(databaseUrl)
            // The URL must point to the database root. Any parsed path part is rejected, not
            // dropped.
            if (!parsedUrl.b.isEmpty()) {
                throw DatabaseException("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString())
            }
            component.a(parsedUrl.a)
        }
    }

    // Maintenance state
    val maintenanceState: i2<w.b.a_2<SearchFilter, Boolean>> = r2.a(w.b.a_2.c(false))

    // Init Info message
    val initInfoMessages: i2<w.b.a_2<SearchFilter, List<InitInfoMessage>>> =
        r2.a(w.b.a_2.c(listOf<InitInfoMessage>()))

    val shownMessageIds: i2<w.b.a_2<SearchFilter, List<String>>> = r2.a(w.b.a_2.c(listOf<String>()))
    val initialMessagesShowed: i2<w.b.a_2<SearchFilter, Boolean>> = r2.a(w.b.a_2.c(false))


    /**
     * Functions
     */
    fun addValueListener(
        path: String,
        onError: (b) -> Unit,
        onData: (a_2) -> Unit
    ) {
        // Each call builds a new callback and listener. Nothing here removes them or checks for an
        // earlier listener on the same path.
        val databaseReference = database.a(path)
        val callback = ValueEventCallback(onError, onData)
        val valueListener = k(databaseReference, callback)
        databaseReference.a(o0(databaseReference.a, valueListener, databaseReference.b()))
    }

    // Forwards the value event callbacks to the given functions
    private class ValueEventCallback(
        private val onError: (b) -> Unit,
        private val onData: (a_2) -> Unit
    ) : o {

        override fun b(dataSnapshot: a_2) {
            onData(dataSnapshot)
        }

        override fun a(databaseError: b) {
            // The error description is built but not written anywhere
            "Error: ${databaseError.b} - ${databaseError.c} "
            onError(databaseError)
        }

    }

}
