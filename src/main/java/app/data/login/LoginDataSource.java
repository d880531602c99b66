package app.data.login;

import app.data.result.Result2;

import kotlin.coroutines.Continuation;

import es.mellania.widget.domain.commons.PrivateKeyService;
import es.mellania.widget.domain.commons.PublicKeyService;
import es.mellania.widget.domain.commons.RegisterLoginWithErrorService;
import es.mellania.widget.domain.login.AddVerifiedPhoneRequestService;
import es.mellania.widget.domain.login.ModifyRequestService;
import es.mellania.widget.domain.login.ModifySuccessService;

/**
 * Each method is a Kotlin suspend call. The returned Object is either the Result2 itself or
 * COROUTINE_SUSPENDED, in which case the result is delivered through the continuation.
 */
public interface LoginDataSource {

    Object getPublicKey(Continuation<? super Result2<? extends Exception, PublicKeyService>> continuation);

    Object addVerifiedPhone(AddVerifiedPhoneRequestService addVerifiedPhoneRequestService, Continuation<? super Result2<? extends Exception, RegisterLoginWithErrorService>> continuation);

    /**
     * login comes before the request object, and the call resumes with ModifySuccessService.
     */
    Object modifyLogin(String login, ModifyRequestService modifyRequestService, Continuation<? super Result2<? extends Exception, ModifySuccessService>> continuation);

    Object getPrivateKey(String keyId, Continuation<? super Result2<? extends Exception, PrivateKeyService>> continuation);
}
