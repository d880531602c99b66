package app.auth.data;

import c0.t.b.n;

/**
 * Holds one AuthRepository in a final field, fixed at construction.
 */
public final class AuthRepositoryHolder {
    public final AuthRepository repository;

    public AuthRepositoryHolder(AuthRepository repository) {
        n.f(repository, "repository");
        this.repository = repository;
    }
}
