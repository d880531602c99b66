/*
 * Checks an EncryptedPrefsRepository built over the "default" SharedPreferences: values put
 * encrypted are stored ciphered and come back plain, plain values keep their type, and missing
 * keys either fall back or throw. Each test builds a new repository but keeps the raw preferences
 * so it can read or overwrite the stored strings directly.
 */
package app.storage.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.result.Result2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.NoSuchElementException;

import prefs.PreferencesStore;

/** The "default" preferences behind the app's StorageRepository. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedPrefsRepositoryTest {
	private SharedPreferences prefs;
	private EncryptedPrefsRepository repository;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		// Kept so the tests can see the raw string the repository wrote, and can plant an
		// unciphered one.
		prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
		repository = new EncryptedPrefsRepository(new PreferencesStore(prefs), new Crypt(context));
	}

	@Test
	public void encryptedValuesAreStoredCipheredAndReadBackPlain() {
		assertEquals(new Result2.Success<>("612345678"), repository.putEncrypted("phone", "612345678"));
		// The raw stored string differs from the plain value, so what is saved is the ciphered
		// form, while removeValue hands back the deciphered value.
		assertNotEquals("612345678", prefs.getString("phone", null));
		assertEquals(new Result2.Success<>("612345678"), repository.removeValue("phone"));
		// A plain string planted under the key cannot be deciphered, so removeValue fails with an
		// Exception whose message names the key.
		prefs.edit().putString("phone", "no cifrado").apply();
		assertEquals("No se ha encontrado la clave phone", ((Exception) ((Result2.Failure) repository.removeValue("phone")).getError()).getMessage());
	}

	@Test
	public void plainValuesKeepTheirTypeAndMissingKeysFallBack() {
		repository.saveValue("multipleUser", true);
		assertEquals(new Result2.Success<>("true"), repository.readString("multipleUser"));
		repository.saveValue("launches", 3);
		assertEquals(new Result2.Success<>(3), repository.readWithDefault("launches", 0));
		// A missing key read as a string gives an empty string, while loadValue with a null
		// default throws NoSuchElementException.
		assertEquals(new Result2.Success<>(""), repository.readString("userId"));
		assertThrows(NoSuchElementException.class, () -> repository.loadValue("userId", null));
	}
}
