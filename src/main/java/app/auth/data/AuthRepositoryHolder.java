/*
 * Holds a single AuthRepository in a public final field, rejecting a null argument when
 * constructed.
 */
package app.auth.data;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRepositoryHolder {
    public final AuthRepository repository;

    public AuthRepositoryHolder(AuthRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }
}
