/*
 * Groups the use cases that read from and write to persistence in one holder, and rejects null for
 * either at construction.
 */
package m.a.a.b.dialog.persistence;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.domain.commons.GetFromPersistenceUseCase;
import es.mellania.widget.domain.commons.PutInPersistenceUseCase;

public final class PersistenceUseCases {
    public final GetFromPersistenceUseCase getFromPersistence;
    public final PutInPersistenceUseCase putInPersistence;

    public PersistenceUseCases(GetFromPersistenceUseCase getFromPersistenceUseCase, PutInPersistenceUseCase putInPersistenceUseCase) {
        // Passing null for either throws before any field is set, so both fields are non-null once
        // construction succeeds.
        Intrinsics.checkNotNullParameter(getFromPersistenceUseCase, "getFromPersistenceUseCase");
        Intrinsics.checkNotNullParameter(putInPersistenceUseCase, "putInPersistenceUseCase");
        this.getFromPersistence = getFromPersistenceUseCase;
        this.putInPersistence = putInPersistenceUseCase;
    }
}
