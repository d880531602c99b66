/*
 * Checks, with no screen, the rules behind account input and the RSA handling of credentials.
 * Password validation yields one code per rule plus a verdict, while the code and phone helpers
 * yield booleans and a prefix/number pair. The RSA test makes a fresh key pair, encrypts with its
 * public half through RsaCipher, and expects both RsaCipher and PersonalDataEncryptor to recover
 * the plain text with the private half. Robolectric runs it because android.util.Base64 needs the
 * Android framework.
 */
package es.mellania.widget.presentation.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.auth.data.PersonalDataEncryptor;
import app.common.result.RsaCipher;
import app.nav.ViewExtensions;
import app.profile.adapter.PasswordRulesKt;
import app.profile.adapter.PasswordValidationResult;
import es.mellania.widget.domain.DecryptPersonalData;
import es.mellania.widget.domain.LoginSuccess;
import es.mellania.widget.presentation.PhoneNumbersKt;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the account screens rest on: password rules, codes and phones as typed, and the RSA round trip of credentials and personal data. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

	/** Each rule is 0 when met and 1 while missing; a refused character is 2; only all four, no refused one and 8 to 16 characters make a password. */
	@Test
	public void passwordRules() {
		// "Clave.2024" has an upper-case letter, lower-case letters, digits and a dot, and is 10
		// characters long, inside 8 to 16.
		PasswordValidationResult ok = PasswordRulesKt.validatePassword("Clave.2024");
		assertTrue(ok.isValidPassword);
		// Summing the five codes checks them all at once: any rule missing (1) or refused (2)
		// would make the sum non-zero.
		assertEquals(0, ok.hasUpperCase + ok.hasLowerCase + ok.hasNumbers + ok.hasSymbols + ok.hasValidSymbols);

		// The same password lower-cased fails only the upper-case rule, and that one rule is
		// enough to make it invalid.
		PasswordValidationResult noUpper = PasswordRulesKt.validatePassword("clave.2024");
		assertEquals(1, noUpper.hasUpperCase);
		assertFalse(noUpper.isValidPassword);
		// Each of these two passwords lacks one class: the first has no symbol, the second no
		// digit.
		assertEquals(1, PasswordRulesKt.validatePassword("Clave2024x").hasSymbols);
		assertEquals(1, PasswordRulesKt.validatePassword("Clave.abcd").hasNumbers);

		// The space is the refused character; the rest meets all four rules, so the refusal alone
		// makes the password invalid.
		PasswordValidationResult refused = PasswordRulesKt.validatePassword("Clave 2024.");
		assertEquals(2, refused.hasValidSymbols);
		assertFalse(refused.isValidPassword);
		// "Ab1." meets all four rules but has 4 characters, below 8; the next one has 18, above
		// 16, so the pair checks both length bounds.
		assertFalse(PasswordRulesKt.validatePassword("Ab1.").isValidPassword);
		assertFalse(PasswordRulesKt.validatePassword("Abcdefgh1.Abcdefgh").isValidPassword);
	}

	/** Codes are six digits; phones nine to fifteen digits; "prefix-number" splits, a bare number takes 34. */
	@Test
	public void codesAndPhonesAsTyped() {
		// Exactly six digits pass; five digits, or a letter among six characters, fail.
		assertTrue(ViewExtensions.isInputValid("123456"));
		assertFalse(ViewExtensions.isInputValid("12345"));
		assertFalse(ViewExtensions.isInputValid("12a456"));
		// Nine digits pass and four are too few; a letter fails even at nine characters.
		assertTrue(PhoneNumbersKt.isPhoneValid("600111222"));
		assertFalse(PhoneNumbersKt.isPhoneValid("6001"));
		assertFalse(PhoneNumbersKt.isPhoneValid("60011122a"));
		// With a hyphen, the part before it is the prefix; with none, the whole input is the
		// number and "34" is supplied as the prefix.
		assertEquals(new Pair<>("351", "912345678"), PhoneNumbersKt.splitPhoneNumber("351-912345678"));
		assertEquals(new Pair<>("34", "600111222"), PhoneNumbersKt.splitPhoneNumber("600111222"));
	}

	/** What the app encrypts with a public key comes back with its private key, and PersonalDataEncryptor opens every personal field of a session. */
	@Test
	public void credentialsAndPersonalDataGoThroughRsa() throws Exception {
		// A new key pair is made on each run, so no key is kept in the test.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		// Keys travel as NO_WRAP Base64 of their encoded forms, which is the string form RsaCipher
		// takes; its first argument pairs 0 with the public key that encrypts and 1 with the
		// private key that decrypts.
		String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
		String privateKey = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP);
		RsaCipher encrypt = new RsaCipher(0, publicKey);
		RsaCipher decrypt = new RsaCipher(1, privateKey);

		String secret = encrypt.encrypt("Clave.2024");
		// The ciphertext must hold neither '+' nor '/', the two standard Base64 characters that
		// URL-safe Base64 replaces.
		assertFalse(secret.contains("+") || secret.contains("/"));
		assertEquals("Clave.2024", decrypt.decrypt(secret));
		// Empty input decrypts to an empty string rather than failing.
		assertEquals("", decrypt.decrypt(""));

		// Only some fields are encrypted; empty strings and plain values such as "K-1", "PF" and
		// "U1" stay as they are, and the public key rides in the profile.
		LoginSuccess.SessionData.Profile profile = new LoginSuccess.SessionData.Profile(
				new LoginSuccess.SessionData.Profile.Address(encrypt.encrypt("Gran Vía 1"), encrypt.encrypt("Madrid"), "", "", encrypt.encrypt("28013"), encrypt.encrypt("Madrid")),
				"K-1", publicKey,
				new LoginSuccess.SessionData.Profile.UserData("", Collections.singletonList(new LoginSuccess.SessionData.Profile.UserData.Email(encrypt.encrypt("ana@example.com"), true, true)),
						"", new LoginSuccess.SessionData.Profile.UserData.IdDocument("", "", encrypt.encrypt("12345678Z"), ""), "", encrypt.encrypt("Ana"), "PF",
						Collections.singletonList(new LoginSuccess.SessionData.Profile.UserData.PhoneNumber(encrypt.encrypt("34-600111222"), true, true)), encrypt.encrypt("34"),
						encrypt.encrypt("García"), ""),
				"U1", encrypt.encrypt("ana.garcia"));
		LoginSuccess session = new LoginSuccess("token", true, true, "", new LoginSuccess.SessionData("U1", "", true, false, true, true, false, false, "PF", profile));

		// The session and the private key are wrapped in DecryptPersonalData, and the returned
		// session's profile is read; the checks reach nested fields too: first e-mail, first
		// phone, ID document number and city.
		LoginSuccess.SessionData.Profile open = new PersonalDataEncryptor().encrypt(new DecryptPersonalData(session, privateKey)).getSessionData().getProfile();
		assertEquals("Ana", open.getUserData().getName());
		assertEquals("García", open.getUserData().getSurname1());
		assertEquals("ana@example.com", open.getUserData().getEmails().get(0).getEmail());
		assertEquals("34-600111222", open.getUserData().getPhoneNumbers().get(0).getPhone());
		assertEquals("12345678Z", open.getUserData().getIdDocument().getNumber());
		assertEquals("Madrid", open.getAddress().getCity());
		assertEquals("ana.garcia", open.getUsername());
		// keyId was never encrypted and must come back unchanged.
		assertEquals("K-1", open.getKeyId());
	}
}
