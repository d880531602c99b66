package app.auth.data;

import c0.q.c;

import es.mellania.widget.domain.commons.PrivateKeyService;
import es.mellania.widget.domain.commons.PublicKeyService;
import es.mellania.widget.domain.commons.RegisterLoginSuccessService;
import es.mellania.widget.domain.login.LoginRequestService;
import es.mellania.widget.domain.login.LoginSuccessService;
import es.mellania.widget.domain.login.ResetPasswordRequestService;
import es.mellania.widget.domain.profile.SaveRecentRequestService;
import es.mellania.widget.domain.profile.SaveRecentsService;
import es.mellania.widget.domain.profile.SyncRecentsRequestService;
import es.mellania.widget.domain.profile.SyncRecentsService;

import app.common.result.Result2;

/**
 * Each call returns Object and delivers a Result2 whose Exception side carries failure and whose
 * other side carries the service payload.
 */
public interface AuthRepository {
    Object fetchPublicKey(c<? super Result2<? extends Exception, PublicKeyService>> continuation);

    /**
     * register, registerByPhone and registerByDocument share one signature and payload type; only
     * the method chosen tells them apart.
     */
    Object register(String username, String password, c<? super Result2<? extends Exception, RegisterLoginSuccessService>> continuation);

    Object registerByPhone(String username, String password, c<? super Result2<? extends Exception, RegisterLoginSuccessService>> continuation);

    Object registerByDocument(String username, String password, c<? super Result2<? extends Exception, RegisterLoginSuccessService>> continuation);

    /**
     * The private key is requested by keyId, while both public-key calls take no argument.
     */
    Object fetchPrivateKey(String keyId, c<? super Result2<? extends Exception, PrivateKeyService>> continuation);

    Object refreshPublicKey(c<? super Result2<? extends Exception, PublicKeyService>> continuation);

    Object login(LoginRequestService loginRequestService, c<? super Result2<? extends Exception, LoginSuccessService>> continuation);

    Object syncRecents(SyncRecentsRequestService syncRecentsRequestService, c<? super Result2<? extends Exception, SyncRecentsService>> continuation);

    Object saveRecent(SaveRecentRequestService saveRecentRequestService, c<? super Result2<? extends Exception, SaveRecentsService>> continuation);

    /**
     * Resolves to the same RegisterLoginSuccessService payload as the register calls.
     */
    Object resetPassword(ResetPasswordRequestService resetPasswordRequestService, c<? super Result2<? extends Exception, RegisterLoginSuccessService>> continuation);
}
