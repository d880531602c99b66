package es.mellania.widget.p2;

import static es.mellania.widget.p2.Fakes.await;
import static es.mellania.widget.p2.Fakes.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import account.api.AccountApi;
import android.util.Base64;
import app.auth.data.PersonalDataEncryptor;
import app.common.result.Result2;
import app.common.result.RsaCipher;
import es.mellania.widget.data.correosid.LoginRepositoryImpl;
import es.mellania.widget.data.correosid.RegisterRepositoryImpl;
import es.mellania.widget.domain.DecryptPersonalData;
import es.mellania.widget.domain.LoginSuccess;
import es.mellania.widget.domain.RegisterLoginSuccess;
import es.mellania.widget.domain.login.LoginSignInService;
import es.mellania.widget.domain.login.SignInUseCase;
import es.mellania.widget.domain.register.IsPhoneInUseUseCase;
import es.mellania.widget.domain.register.RegisterPhoneUsedService;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in, register checks and the RSA cipher of the personal data (android.util.Log needs Robolectric). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final KeyPair KEYS = keys();
    private static final String PUBLIC = Base64.encodeToString(KEYS.getPublic().getEncoded(), Base64.NO_WRAP);
    private static final String PRIVATE = Base64.encodeToString(KEYS.getPrivate().getEncoded(), Base64.NO_WRAP);
    private String reply = "";
    private int code = 200;
    private final Fakes.Backend backend = new Fakes.Backend(r -> new Object[]{code, reply});
    private final AccountApi api = backend.create(AccountApi.class);
    private final Fakes.Storage storage = new Fakes.Storage();

    private static KeyPair keys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decrypt(String text) {
        return new RsaCipher(1, PRIVATE).decrypt(text);
    }

    @Test
    public void signInEncryptsTheCredentialsAndAChangedUserIsFlagged() throws Exception {
        storage.values.put("notificationUserId", "old");
        String name = new RsaCipher(0, PUBLIC).encrypt("Ana");
        reply = "{\"loginSuccess\":true,\"sessionData\":{\"userId\":\"new\",\"profile\":{\"userData\":{\"name\":\"" + name + "\"}}}}";
        SignInUseCase signIn = new SignInUseCase(new LoginRepositoryImpl(api, new Fakes.Token(new Result2.Success<>("tok")), storage));
        LoginSuccess login = value(await(c -> signIn.execute(new LoginSignInService("k1", "secreto", "ana@x.es", PUBLIC, null, true), c)));
        Request request = backend.requests.get(0);
        assertEquals("tok", request.header("Authorization"));
        okio.Buffer body = new okio.Buffer();
        request.body().writeTo(body);
        String pass = body.readUtf8().replaceAll(".*\"pass\":\"([^\"]+)\".*", "$1").replace("\\u003d", "=");
        assertEquals("secreto", decrypt(pass));
        assertEquals("true", storage.values.get("multipleUser"));
        assertEquals("new", storage.values.get("userId"));
        assertEquals("", login.getRefreshToken());
        LoginSuccess decrypted = new PersonalDataEncryptor().encrypt(new DecryptPersonalData(login, PRIVATE));
        assertEquals("Ana", decrypted.getSessionData().getProfile().getUserData().getName());
        assertEquals("", decrypted.getSessionData().getProfile().getAddress().getCity());
    }

    @Test
    public void aTokenFailureSkipsTheRequestAndAnErrorStatusFails() throws Exception {
        Result2.Failure<Exception> noToken = new Result2.Failure<>(new Exception("sin token"));
        assertSame(noToken, await(c -> new LoginRepositoryImpl(api, new Fakes.Token(noToken), storage).fetchPublicKey(c)));
        assertTrue(backend.requests.isEmpty());
        code = 401;
        reply = "{\"error\":\"no\"}";
        Object failed = await(c -> new RegisterRepositoryImpl(api, new Fakes.Token(new Result2.Success<>("tok"))).getRegisterPublicKey(c));
        assertEquals("Error en la obtencion de la clave pública", ((Result2.Failure<Exception>) failed).getError().getMessage());
    }

    @Test
    public void phoneInUseSendsThePhoneEncrypted() throws Exception {
        reply = "{\"success\":true}";
        IsPhoneInUseUseCase useCase = new IsPhoneInUseUseCase(new RegisterRepositoryImpl(api, new Fakes.Token(new Result2.Success<>("tok"))));
        RegisterLoginSuccess result = value(await(c -> useCase.execute(new RegisterPhoneUsedService("34", "600111222", "k1", PUBLIC), c)));
        assertTrue(result.getSuccess());
        assertEquals("600111222", decrypt(backend.requests.get(0).url().queryParameter("phone")));
        assertEquals("k1", backend.requests.get(0).url().queryParameter("id"));
    }
}
