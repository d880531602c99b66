/*
 * Returns the token repository's getToken result unchanged as an Either, and ignores the execute
 * argument.
 */
package home;

import arrow.core.Either;

import app.usecase.FlowUseCase;

import app.token.TokenRepository;

public final class AuthStatusUseCase extends FlowUseCase {
    public final TokenRepository authRepository;

    public AuthStatusUseCase(TokenRepository tokenRepository) {
        this.authRepository = tokenRepository;
    }

    @Override
    public Either execute(Object obj) {
        return this.authRepository.getToken();
    }
}
