package account.api;

import c0.d;
import c0.q.c;

import es.mellania.widget.domain.commons.PrivateKeyService;
import es.mellania.widget.domain.commons.PublicKeyService;
import es.mellania.widget.domain.commons.RegisterLoginSuccessService;
import es.mellania.widget.domain.commons.RegisterLoginWithErrorService;
import es.mellania.widget.domain.login.AddVerifiedPhoneRequestService;
import es.mellania.widget.domain.login.LoginRequestService;
import es.mellania.widget.domain.login.LoginSuccessService;
import es.mellania.widget.domain.login.ModifyRequestService;
import es.mellania.widget.domain.login.ModifySuccessService;
import es.mellania.widget.domain.login.ResetPasswordRequestService;
import es.mellania.widget.domain.profile.SaveRecentRequestService;
import es.mellania.widget.domain.profile.SaveRecentsService;
import es.mellania.widget.domain.profile.SyncRecentsRequestService;
import es.mellania.widget.domain.profile.SyncRecentsService;

import h0.f0.a_2;
import h0.f0.b;
import h0.f0.f;
import h0.f0.i;
import h0.f0.o;
import h0.f0.t_2;
import h0.y_2;

@d(
        d1 = "\0p\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\bf\u0018\u00002\u00020\u0001J#\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0006\u0010\u0007J-\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\n0\u00042\b\b\u0001\u0010\t\u001a\u00020\b2\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u000b\u0010\fJ-\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u000e0\u00042\b\b\u0001\u0010\r\u001a\u00020\u00022\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u000f\u0010\u0010J7\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00130\u00042\b\b\u0001\u0010\u0011\u001a\u00020\u00022\b\b\u0001\u0010\t\u001a\u00020\u00122\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0014\u0010\u0015J-\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u00180\u00042\b\b\u0001\u0010\u0017\u001a\u00020\u00162\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0019\u0010\u001aJ#\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u001b\u0010\u0007J-\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u001d0\u00042\b\b\u0001\u0010\t\u001a\u00020\u001c2\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u001e\u0010\u001fJ7\u0010\"\u001a\b\u0012\u0004\u0012\u00020\u001d0\u00042\b\b\u0001\u0010 \u001a\u00020\u00022\b\b\u0001\u0010!\u001a\u00020\u00022\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\"\u0010#J7\u0010$\u001a\b\u0012\u0004\u0012\u00020\u001d0\u00042\b\b\u0001\u0010 \u001a\u00020\u00022\b\b\u0001\u0010!\u001a\u00020\u00022\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b$\u0010#J7\u0010&\u001a\b\u0012\u0004\u0012\u00020\u001d0\u00042\b\b\u0001\u0010%\u001a\u00020\u00022\b\b\u0001\u0010!\u001a\u00020\u00022\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b&\u0010#J-\u0010)\u001a\b\u0012\u0004\u0012\u00020(0\u00042\b\b\u0001\u0010\t\u001a\u00020'2\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b)\u0010*J-\u0010.\u001a\b\u0012\u0004\u0012\u00020-0\u00042\b\b\u0001\u0010,\u001a\u00020+2\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b.\u0010/J/\u00101\u001a\b\u0012\u0004\u0012\u00020(0\u00042\n\b\u0001\u00100\u001a\u0004\u0018\u00010\u00022\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b1\u0010\u0010\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u00062",
        d2 = {"Lm/a/a/d/c/a;", "", "", "token", "Lh0/y;", "Les/mellania/widget/domain/commons/PublicKeyService;", "d", "(Ljava/lang/String;Lc0/q/c;)Ljava/lang/Object;", "Les/mellania/widget/domain/login/LoginRequestService;", "user", "Les/mellania/widget/domain/login/LoginSuccessService;", "g", "(Les/mellania/widget/domain/login/LoginRequestService;Ljava/lang/String;Lc0/q/c;)Ljava/lang/Object;", "keyId", "Les/mellania/widget/domain/commons/PrivateKeyService;", "m", "(Ljava/lang/String;Ljava/lang/String;Lc0/q/c;)Ljava/lang/Object;", "idToken", "Les/mellania/widget/domain/login/ModifyRequestService;", "Les/mellania/widget/domain/login/ModifySuccessService;", "j", "(Ljava/lang/String;Les/mellania/widget/domain/login/ModifyRequestService;Ljava/lang/String;Lc0/q/c;)Ljava/lang/Object;", "Les/mellania/widget/domain/login/AddVerifiedPhoneRequestService;", "petition", "Les/mellania/widget/domain/commons/RegisterLoginWithErrorService;", "h", "(Les/mellania/widget/domain/login/AddVerifiedPhoneRequestService;Ljava/lang/String;Lc0/q/c;)Ljava/lang/Object;", "l", "Les/mellania/widget/domain/login/ResetPasswordRequestService;", "Les/mellania/widget/domain/commons/RegisterLoginSuccessService;", "k", "(Les/mellania/widget/domain/login/ResetPasswordRequestService;Ljava/lang/String;Lc0/q/c;)Ljava/lang/Object;", "username", "id", "b", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lc0/q/c;)Ljava/lang/Object;", "c", "code", "a", "Les/mellania/widget/domain/profile/SyncRecentsRequestService;", "Les/mellania/widget/domain/profile/SyncRecentsService;", "e", "(Les/mellania/widget/domain/profile/SyncRecentsRequestService;Ljava/lang/String;Lc0/q/c;)Ljava/lang/Object;", "Les/mellania/widget/domain/profile/SaveRecentRequestService;", "recent", "Les/mellania/widget/domain/profile/SaveRecentsService;", "f", "(Les/mellania/widget/domain/profile/SaveRecentRequestService;Ljava/lang/String;Lc0/q/c;)Ljava/lang/Object;", "favouriteId", "i", "data_release"},
        mv = {1, 4, 0}
)
public interface AccountApi {

    @f("v1/register/verifycode")
    Object verifyCode(@t_2(encoded = true, value = "code") String code, @t_2("id") String id, @i("Authorization") String token, c<? super y_2<RegisterLoginSuccessService>> continuation);

    @f("v1/register/code/email")
    Object sendEmailCode(@t_2(encoded = true, value = "username") String username, @t_2("id") String id, @i("Authorization") String token, c<? super y_2<RegisterLoginSuccessService>> continuation);

    @f("v1/register/code/phone")
    Object sendPhoneCode(@t_2(encoded = true, value = "username") String username, @t_2("id") String id, @i("Authorization") String token, c<? super y_2<RegisterLoginSuccessService>> continuation);

    @f("v1/login/publicKey")
    Object getPublicKey(@i("Authorization") String token, c<? super y_2<PublicKeyService>> continuation);

    @o("v1/userData/recents/sync")
    Object syncRecents(@a_2 SyncRecentsRequestService userObject, @i("Authorization") String token, c<? super y_2<SyncRecentsService>> continuation);

    @o("v1/userData/recents")
    Object saveRecent(@a_2 SaveRecentRequestService recent, @i("Authorization") String token, c<? super y_2<SaveRecentsService>> continuation);

    @o("v1/login/signIn")
    Object signIn(@a_2 LoginRequestService loginRequest, @i("Authorization") String token, c<? super y_2<LoginSuccessService>> continuation);

    @o("v1/profile/addVerifiedPhone")
    Object addVerifiedPhone(@a_2 AddVerifiedPhoneRequestService petition, @i("Authorization") String token, c<? super y_2<RegisterLoginWithErrorService>> continuation);

    @b("v1/userData/recents")
    Object deleteRecent(@t_2("recentId") String favouriteId, @i("Authorization") String token, c<? super y_2<SyncRecentsService>> continuation);

    @o("v1/profile/updateUserData")
    Object updateUserData(@t_2("token") String idToken, @a_2 ModifyRequestService modifyRequest, @i("Authorization") String token, c<? super y_2<ModifySuccessService>> continuation);

    @o("v1/password/reset")
    Object resetPassword(@a_2 ResetPasswordRequestService resetRequest, @i("Authorization") String token, c<? super y_2<RegisterLoginSuccessService>> continuation);

    @f("v1/password/publicKey")
    Object getPasswordPublicKey(@i("Authorization") String token, c<? super y_2<PublicKeyService>> continuation);

    @f("v1/profile/getPrivateKey")
    Object getPrivateKey(@t_2("keyId") String keyId, @i("Authorization") String token, c<? super y_2<PrivateKeyService>> continuation);
}
