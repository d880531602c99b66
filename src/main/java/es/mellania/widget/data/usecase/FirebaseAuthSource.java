package es.mellania.widget.data.usecase;

import arrow.core.Either;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import es.mellania.widget.data.datasource.FirebaseAuthDatasourceKt;
import app.error.SearchFilter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

public final class FirebaseAuthSource {
    public final FirebaseAuth firebaseAuth;

    public FirebaseAuthSource(FirebaseAuth auth) {
        Intrinsics.checkNotNullParameter(auth, "auth");
        this.firebaseAuth = auth;
    }

    // Uses the current user's token when available, otherwise signs in anonymously.
    public final Either<SearchFilter, String> fetchAuthToken() {
        try {
            Object obj;
            // When there is no current user, or the token request yields null, control falls
            // through to the anonymous login.
            FirebaseUser user = this.firebaseAuth.getCurrentUser();
            if (user != null) {
                obj = FirebaseAuthDatasourceKt.requestTokenForUser(this, user);
                Either result2 = (Either) obj;
                if (result2 != null) {
                    return result2;
                }
            }
            obj = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FirebaseAuthDatasourceKt.requestAnonymousUserLogin(this, continuation));
            return (Either) obj;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, propagates unchanged instead of being wrapped in
            // another exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
