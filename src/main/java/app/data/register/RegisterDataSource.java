package app.data.register;

import kotlin.coroutines.Continuation;

import es.mellania.widget.domain.commons.PublicKeyService;
import es.mellania.widget.domain.commons.RegisterLoginSuccessService;
import es.mellania.widget.domain.register.RegisterRequestService;

import app.data.result.Result2;

/**
 * Uses the same suspend convention as the login source: the Object return is the Result2 or
 * COROUTINE_SUSPENDED.
 */
public interface RegisterDataSource {

    Object getRegisterPublicKey(Continuation<? super Result2<? extends Exception, PublicKeyService>> continuation);

    Object registerUser(String login, String password, Continuation<? super Result2<? extends Exception, RegisterLoginSuccessService>> continuation);

    Object verifyRegisterCode(String login, String code, Continuation<? super Result2<? extends Exception, RegisterLoginSuccessService>> continuation);

    Object confirmRegister(String login, String code, Continuation<? super Result2<? extends Exception, RegisterLoginSuccessService>> continuation);

    /**
     * login, password and code are all plain Strings, so the compiler does not catch arguments
     * passed in the wrong order.
     */
    Object updateRegister(String login, String password, String code, Continuation<? super Result2<? extends Exception, RegisterLoginSuccessService>> continuation);

    /**
     * Takes the whole request object, unlike the other calls that pass login and credentials
     * separately.
     */
    Object register(RegisterRequestService registerRequestService, Continuation<? super Result2<? extends Exception, RegisterLoginSuccessService>> continuation);

    Object resendRegisterCode(String login, String password, Continuation<? super Result2<? extends Exception, RegisterLoginSuccessService>> continuation);
}
