/*
 * Holds a replaceable reference to a CorreosDatabase; the constructor throws if the database
 * passed in is null.
 */
package es.mellania.widget.data.terms;

import es.mellania.widget.data.database.CorreosDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class TermsDatabaseHolder {
    public CorreosDatabase database;

    public TermsDatabaseHolder(CorreosDatabase correosDatabase) {
        Intrinsics.checkNotNullParameter(correosDatabase, "database");
        this.database = correosDatabase;
    }
}
