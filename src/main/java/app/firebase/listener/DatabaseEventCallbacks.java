package app.firebase.listener;

import app.ui.helpers.UiHelpers;

import kotlin.jvm.functions.Function1;

import y.g.c.o.o;

/**
 * Logs each database error as its code and message, then passes it to onError; snapshots go
 * unchanged to onData.
 */
public final class DatabaseEventCallbacks implements o {

    public final Function1 onError;
    public final Function1 onData;

    public DatabaseEventCallbacks(Function1 onError, Function1 onData) {
        this.onError = onError;
        this.onData = onData;
    }

    @Override
    public void a(y.g.c.o.b databaseError) {
        UiHelpers.logBuilderMessage(new StringBuilder().append("Error: ").append(databaseError.b).append(" - "), databaseError.c, " ");
        onError.invoke(databaseError);
    }

    @Override
    public void b(y.g.c.o.a_2 dataSnapshot) {
        onData.invoke(dataSnapshot);
    }
}
