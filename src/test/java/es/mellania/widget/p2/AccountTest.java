/*
 * Checks the account repositories against the fake backend and real RSA keys. Each test instance
 * makes a fresh key pair: the public key goes to the code under test and the private key lets the
 * test decrypt what was sent. The backend answers every request with the current values of code
 * and reply, so a test sets them before the call, and the recorded requests are inspected for
 * header, body and query values. Storage is the in-memory fake, and the token field is the
 * successful result used unless a test passes its own.
 */
package es.mellania.widget.p2;

import static es.mellania.widget.p2.Fakes.await;
import static es.mellania.widget.p2.Fakes.value;
import static org.junit.Assert.*;

import account.api.AccountApi;
import android.util.Base64;
import app.auth.data.PersonalDataEncryptor;
import app.common.result.Result2;
import app.common.result.RsaCipher;
import es.mellania.widget.data.correosid.*;
import es.mellania.widget.domain.*;
import es.mellania.widget.domain.login.LoginSignInService;
import es.mellania.widget.domain.login.SignInUseCase;
import es.mellania.widget.domain.register.IsPhoneInUseUseCase;
import es.mellania.widget.domain.register.RegisterPhoneUsedService;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in, register checks, RSA of the personal data (Robolectric for android.util.Log). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Read by the backend lambda at each request, not at construction, so a change made inside a
     * test takes effect on the next call.
     */
    private String publicKey, privateKey, reply = "";
    private int code = 200;
    private final Fakes.Backend backend = new Fakes.Backend(r -> new Object[]{code, reply});
    private final AccountApi api = backend.create(AccountApi.class);
    private final Fakes.Storage storage = new Fakes.Storage();
    private final Result2<Exception, String> token = new Result2.Success<>("tok");

    public AccountTest() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // NO_WRAP keeps each encoded key a single-line Base64 string.
        publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        privateKey = Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP);
    }

    @Test
    public void signInEncryptsAndFlagsAChangedUser() throws Exception {
        // A stored notification user that differs from the userId the server returns is what
        // should set multipleUser to true.
        storage.values.put("notificationUserId", "old");
        // The reply carries the name already encrypted with the public key, so decrypting it later
        // with the private key must give Ana back.
        String name = new RsaCipher(0, publicKey).encrypt("Ana");
        reply = "{\"sessionData\":{\"userId\":\"new\",\"profile\":{\"userData\":{\"name\":\"" + name + "\"}}}}";
        SignInUseCase signIn = new SignInUseCase(new LoginRepositoryImpl(api, Fakes.token(token), storage));
        LoginSuccess login = value(await(c -> signIn.execute(new LoginSignInService("k1", "secreto", "ana@x.es", publicKey, null, true), c)));
        assertEquals("tok", backend.requests.get(0).header("Authorization"));
        Buffer body = new Buffer();
        backend.requests.get(0).body().writeTo(body);
        String pass = body.readUtf8().replaceAll(".*\"pass\":\"([^\"]+)\".*", "$1").replace("\\u003d", "=");
        assertEquals("secreto", new RsaCipher(1, privateKey).decrypt(pass));
        assertEquals("true", storage.values.get("multipleUser"));
        assertEquals("new", storage.values.get("userId"));
        // Decrypting with the private key must recover the name, and a profile with no address
        // must end with an empty city instead of null.
        LoginSuccess decrypted = new PersonalDataEncryptor().encrypt(new DecryptPersonalData(login, privateKey));
        assertEquals("Ana", decrypted.getSessionData().getProfile().getUserData().getName());
        assertEquals("", decrypted.getSessionData().getProfile().getAddress().getCity());
    }

    @Test
    public void tokenFailureSkipsTheCallAndErrorStatusFails() throws Exception {
        Result2.Failure<Exception> noToken = new Result2.Failure<>(new Exception("sin token"));
        // A failed token comes back as the very same Failure object, and no request reaches the
        // backend.
        assertSame(noToken, await(c -> new LoginRepositoryImpl(api, Fakes.token(noToken), storage).fetchPublicKey(c)));
        assertTrue(backend.requests.isEmpty());
        // A 401 reply makes the register key fetch fail with a fixed message instead of parsing
        // the body.
        code = 401;
        Object failed = await(c -> new RegisterRepositoryImpl(api, Fakes.token(token)).getRegisterPublicKey(c));
        assertEquals("Error en la obtencion de la clave pública", ((Result2.Failure<Exception>) failed).getError().getMessage());
    }

    @Test
    public void phoneInUseSendsThePhoneEncrypted() throws Exception {
        reply = "{\"success\":true}";
        IsPhoneInUseUseCase useCase = new IsPhoneInUseUseCase(new RegisterRepositoryImpl(api, Fakes.token(token)));
        RegisterLoginSuccess result = value(await(c -> useCase.execute(new RegisterPhoneUsedService("34", "600111222", "k1", publicKey), c)));
        assertTrue(result.getSuccess());
        // The phone travels as the phone query parameter encrypted with the given public key, so
        // only the private key recovers it.
        assertEquals("600111222", new RsaCipher(1, privateKey).decrypt(backend.requests.get(0).url().queryParameter("phone")));
    }
}
