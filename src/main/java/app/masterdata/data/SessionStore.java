package app.masterdata.data;

import c0.n;
import c0.q.c;

import es.mellania.widget.domain.LoginSuccess;
import es.mellania.widget.domain.PublicKeyApp;
import es.mellania.widget.domain.masterdata.MasterConfig;

public interface SessionStore {
    void clearCache();

    void clearSession();

    /**
     * loadSession and updateSession are typed Object, so callers get no compile-time type check.
     */
    Object loadSession(Object continuation);

    void saveProfile(LoginSuccess.SessionData.Profile profile);

    void updateSession(Object session);

    /**
     * All five arguments are positional and share types, so swapping two booleans or two strings
     * still compiles.
     */
    void saveSettings(boolean firstFlag, boolean secondFlag, boolean thirdFlag, String firstValue, String secondValue);

    void saveLoginSuccess(LoginSuccess loginSuccess);

    void savePublicKeyApp(PublicKeyApp publicKeyApp);

    Object updateUserData(String firstValue, String secondValue, String thirdValue, c<? super n> continuation);

    MasterConfig getMasterConfig();

    PublicKeyApp getPublicKeyApp();

    LoginSuccess getLoginSuccess();
}
