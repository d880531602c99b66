/*
 * Adapts a Firebase ValueEventListener into two function callbacks, so a caller can listen to a
 * read by passing lambdas instead of subclassing.
 */
package app.firebase.listener;

import app.ui.helpers.UiHelpers;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.functions.Function1;

/**
 * Logs each database error as its message and details, then passes it to onError; snapshots go
 * unchanged to onData.
 */
public final class DatabaseEventCallbacks implements ValueEventListener {

    /**
     * Receives the DatabaseError object itself, so handlers can inspect its code and details.
     */
    public final Function1 onError;
    public final Function1 onData;

    public DatabaseEventCallbacks(Function1 onError, Function1 onData) {
        this.onError = onError;
        this.onData = onData;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        UiHelpers.logBuilderMessage(new StringBuilder().append("Error: ").append(databaseError.getMessage()).append(" - "), databaseError.getDetails(), " ");
        // Called only after the error has been logged; its return value is ignored.
        onError.invoke(databaseError);
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        onData.invoke(dataSnapshot);
    }
}
