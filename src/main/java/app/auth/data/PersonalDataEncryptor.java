/*
 * Builds a new LoginSuccess from the one inside a DecryptPersonalData, running the personal fields
 * through RsaCipher.decrypt with the carried private key. Tokens, status flags, identifiers and
 * key material are copied unchanged. The method walks the nested session data, profile, address,
 * user data, ID document, phone list and email list, and rebuilds each level from the bottom up so
 * that every parent constructor receives its already-rebuilt children. The input objects are only
 * read, and a fresh object graph is returned.
 */
package app.auth.data;

import kotlin.jvm.internal.Intrinsics;

import app.common.result.RsaCipher;
import kotlin.collections.CollectionsKt;

import es.mellania.widget.domain.DecryptPersonalData;
import es.mellania.widget.domain.LoginSuccess;

import java.util.ArrayList;

public final class PersonalDataEncryptor {
    public final LoginSuccess encrypt(DecryptPersonalData decryptPersonalData) {
        Intrinsics.checkParameterIsNotNull(decryptPersonalData, "decryptPersonalData");
        LoginSuccess loginSuccess = decryptPersonalData.getLoginSuccess();
        // One cipher, built from the constant 1 and the private key, serves every field decrypted
        // in this call.
        RsaCipher rsaCipher = new RsaCipher(1, decryptPersonalData.getPrivateKey());
        String idToken = loginSuccess.getIdToken();
        boolean isLoginSuccess = loginSuccess.getLoginSuccess();
        boolean isProfileSuccess = loginSuccess.getProfileSuccess();
        String refreshToken = loginSuccess.getRefreshToken();
        LoginSuccess.SessionData sessionData = loginSuccess.getSessionData();
        LoginSuccess.SessionData.Profile profile = sessionData.getProfile();
        LoginSuccess.SessionData.Profile.Address address = sessionData.getProfile().getAddress();
        LoginSuccess.SessionData.Profile.UserData userData = profile.getUserData();
        LoginSuccess.SessionData.Profile.UserData.IdDocument idDocument = userData.getIdDocument();
        Iterable<LoginSuccess.SessionData.Profile.UserData.PhoneNumber> phoneNumbers = userData.getPhoneNumbers();
        Iterable<LoginSuccess.SessionData.Profile.UserData.Email> emails = userData.getEmails();
        ArrayList<LoginSuccess.SessionData.Profile.UserData.PhoneNumber> decryptedPhoneNumbers = new ArrayList<>();
        // Records the boolean that ArrayList.add returns for each phone. The capacity is the
        // iterable's size when it is a Collection, and 10 otherwise.
        ArrayList<Boolean> phoneAddResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phoneNumbers, 10));
        // Output order follows input order, so decryptedPhoneNumbers at index i comes from
        // phoneNumbers at index i.
        for (LoginSuccess.SessionData.Profile.UserData.PhoneNumber phoneNumber : phoneNumbers) {
            // A missing entry or value becomes an empty string before the cipher runs.
            String phone;
            if (phoneNumber == null || (phone = phoneNumber.getPhone()) == null) {
                phone = "";
            }
            String decryptedPhone = rsaCipher.decrypt(phone);
            // A null entry gets false for both flags. A null entry therefore becomes a PhoneNumber
            // holding the cipher's result for "", with principal and verified both false.
            boolean principal = phoneNumber != null ? phoneNumber.getPrincipal() : false;
            boolean verified = phoneNumber != null ? phoneNumber.getVerified() : false;
            phoneAddResults.add(Boolean.valueOf(decryptedPhoneNumbers.add(
                    new LoginSuccess.SessionData.Profile.UserData.PhoneNumber(decryptedPhone, principal, verified))));
        }
        ArrayList<LoginSuccess.SessionData.Profile.UserData.Email> decryptedEmails = new ArrayList<>();
        // Mirrors the phone loop: one add result per email, and the capacity comes from the email
        // iterable's size or 10.
        ArrayList<Boolean> emailAddResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emails, 10));
        for (LoginSuccess.SessionData.Profile.UserData.Email email : emails) {
            // A missing entry or value becomes an empty string before the cipher runs.
            String emailValue;
            if (email == null || (emailValue = email.getEmail()) == null) {
                emailValue = "";
            }
            String decryptedEmail = rsaCipher.decrypt(emailValue);
            // As with phones, a null email entry keeps false for principal and verified, and its
            // text is the decryption of "".
            boolean principal = email != null ? email.getPrincipal() : false;
            boolean verified = email != null ? email.getVerified() : false;
            emailAddResults.add(Boolean.valueOf(decryptedEmails.add(
                    new LoginSuccess.SessionData.Profile.UserData.Email(decryptedEmail, principal, verified))));
        }
        // These session-level values are passed to the rebuilt SessionData exactly as read,
        // without decryption.
        String userId = sessionData.getUserId();
        String deviceId = sessionData.getDeviceId();
        boolean isLoggedIn = sessionData.isLoggedIn();
        boolean isFirstTimeUser = sessionData.getFirstTimeUser();
        boolean hasPhoneNumber = sessionData.getHasPhoneNumber();
        boolean hasVerifiedPhoneNumber = sessionData.getHasVerifiedPhoneNumber();
        boolean hasActivePush = sessionData.getHasActivePush();
        boolean hasCommercialPush = sessionData.getHasCommercialPush();
        String personType = sessionData.getPersonType();
        // Each address component is decrypted separately. The argument order here must match the
        // Address constructor: address, city, country, number, postal code, province.
        LoginSuccess.SessionData.Profile.Address decryptedAddress = new LoginSuccess.SessionData.Profile.Address(
                rsaCipher.decrypt(address.getAddress()),
                rsaCipher.decrypt(address.getCity()),
                rsaCipher.decrypt(address.getCountry()),
                rsaCipher.decrypt(address.getNumber()),
                rsaCipher.decrypt(address.getPostalCode()),
                rsaCipher.decrypt(address.getProvince())
        );
        // keyId, publicKey and userId pass through unchanged, while username is decrypted. The
        // decryptedAddress, decryptedEmails and decryptedPhoneNumbers built above are placed into
        // the new profile.
        LoginSuccess.SessionData.Profile decryptedProfile = new LoginSuccess.SessionData.Profile(
                decryptedAddress,
                profile.getKeyId(),
                profile.getPublicKey(),
                new LoginSuccess.SessionData.Profile.UserData(
                        rsaCipher.decrypt(userData.getBirthDate()),
                        decryptedEmails,
                        rsaCipher.decrypt(userData.getGender()),
                        new LoginSuccess.SessionData.Profile.UserData.IdDocument(
                                rsaCipher.decrypt(idDocument.getExpeditionCountry()),
                                rsaCipher.decrypt(idDocument.getExpirationDate()),
                                rsaCipher.decrypt(idDocument.getNumber()),
                                rsaCipher.decrypt(idDocument.getType())
                        ),
                        rsaCipher.decrypt(userData.getNacionality()),
                        rsaCipher.decrypt(userData.getName()),
                        userData.getPersonType(),
                        decryptedPhoneNumbers,
                        rsaCipher.decrypt(userData.getPhonePrefix()),
                        rsaCipher.decrypt(userData.getSurname1()),
                        rsaCipher.decrypt(userData.getSurname2())
                ),
                profile.getUserId(),
                rsaCipher.decrypt(profile.getUsername())
        );
        // The id token, refresh token and both success flags are reused from the input. Only the
        // profile contents differ from the original LoginSuccess.
        return new LoginSuccess(idToken,
                isLoginSuccess,
                isProfileSuccess,
                refreshToken,
                new LoginSuccess.SessionData(userId,
                        deviceId,
                        isLoggedIn,
                        isFirstTimeUser,
                        hasPhoneNumber,
                        hasVerifiedPhoneNumber,
                        hasActivePush,
                        hasCommercialPush,
                        personType,
                        decryptedProfile));

    }
}
