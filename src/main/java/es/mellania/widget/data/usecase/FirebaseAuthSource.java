package es.mellania.widget.data.usecase;

import com.google.firebase.auth.FirebaseAuth;

import es.mellania.widget.data.datasource.FirebaseAuthDatasource$requestAnonymousUserLogin$1;
import es.mellania.widget.data.datasource.FirebaseAuthDatasource$requestTokenForUser$1;
import app.error.SearchFilter;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAuthSource {
    public final FirebaseAuth firebaseAuth;

    public FirebaseAuthSource(FirebaseAuth auth) {
        Intrinsics.checkNotNullParameter(auth, "auth");
        this.firebaseAuth = auth;
    }

    // Uses the current user's token when available, otherwise signs in anonymously.
    public final w.b.a_2<SearchFilter, String> fetchAuthToken() {
        try {
            Object obj;
            // When f is null, or the token request yields null, control falls through to the
            // anonymous login.
            y.g.c.l.g user = this.firebaseAuth.f;
            if (user != null) {
                obj = c0.x.t.a.o.m.z0.a_2.U0(null, new FirebaseAuthDatasource$requestTokenForUser$1(user, null), 1, null);
                w.b.a_2 result2 = (w.b.a_2) obj;
                if (result2 != null) {
                    return result2;
                }
            }
            obj = c0.x.t.a.o.m.z0.a_2.U0(null, new FirebaseAuthDatasource$requestAnonymousUserLogin$1(this, null), 1, null);
            return (w.b.a_2) obj;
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
