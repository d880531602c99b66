/*
 * Implements StorageRepository over a SecurePrefs store, wrapping each read or write in a Result2
 * whose failure carries a fixed message ending in the key. Plain values go through the store as
 * they are. putEncrypted encrypts with a cipher chosen by Android API level and stores Base64
 * text, and removeValue passes the stored text to crypt.decrypt. The methods that take a
 * Continuation return their Result2 directly and never suspend.
 */
package app.storage.secure;

import android.os.Build;
import android.util.Base64;

import app.common.result.Result2;
import app.common.result.StorageRepository;

import javax.crypto.Cipher;

import kotlin.coroutines.Continuation;
import kotlin.text.Charsets;

public final class EncryptedPrefsRepository implements StorageRepository {
   public final SecurePrefs prefs;
   /**
    * Supplies the cipher and key helpers for encryption and the decrypt used by removeValue.
    */
   public final Crypt crypt;

   public EncryptedPrefsRepository(SecurePrefs prefs, Crypt crypt) {
      this.prefs = prefs;
      this.crypt = crypt;
   }

   @Override
   public Object putValue(String key, Object value, Continuation<? super Result2<? extends Exception, String>> continuation) {
      // The write happens before the try, so it is kept even when the result is a Failure. A null
      // value throws NullPointerException from toString, which becomes that Failure.
      this.prefs.put(key, value);

      Result2 result;
      try {
         String text = value.toString();
         result = new Result2.Success<>(text);
      } catch (Exception e) {
         result = new Result2.Failure<>(new Exception("No se ha encontrado la clave " + key));
      }

      return result;
   }

   @Override
   public Object loadValue(String key, Continuation<? super Result2<? extends Exception, String>> continuation) {
      this.prefs.checkKey(key);

      Result2 result;
      try {
         result = new Result2.Success<>(key);
      } catch (Exception e) {
         result = new Result2.Failure<>(new Exception("No se ha encontrado la clave " + key));
      }

      return result;
   }

   @Override
   public Result2<Exception, String> saveValue(String key, Object value) {
      this.prefs.put(key, value);

      Result2 result;
      try {
         String text = value.toString();
         result = new Result2.Success<>(text);
      } catch (Exception e) {
         result = new Result2.Failure<>(new Exception("No se ha encontrado la clave " + key));
      }

      return result;
   }

   @Override
   public Result2<Exception, String> readString(String key) {
      Result2 result;
      try {
         result = new Result2.Success<>(this.prefs.get(key, ""));
      } catch (Exception e) {
         result = new Result2.Failure<>(new Exception("No se ha encontrado la clave " + key));
      }

      return result;
   }

   @Override
   public Result2<Exception, String> readRaw(String key) {
      this.prefs.checkKey(key);

      Result2 result;
      try {
         result = new Result2.Success<>(key);
      } catch (Exception e) {
         result = new Result2.Failure<>(new Exception("No se ha encontrado la clave " + key));
      }

      return result;
   }

   @Override
   public Object deleteValue(String key, Continuation<? super Result2<? extends Exception, String>> continuation) {
      Result2 result;
      try {
         // The old value is read before null is written, so the Success holds what was stored, or
         // the empty-string fallback given to get.
         result = new Result2.Success<>(this.prefs.get(key, ""));
         this.prefs.put(key, null);
      } catch (Exception e) {
         result = new Result2.Failure<>(new Exception("No se ha encontrado la clave " + key));
      }

      return result;
   }

   @Override
   public <T> Result2<Exception, T> readWithFallback(String key, T value) {
      this.prefs.put(key, value);

      Result2 result;
      try {
         result = new Result2.Success<>(value);
      } catch (Exception e) {
         result = new Result2.Failure<>(new Exception("No se ha encontrado la clave " + key));
      }

      return result;
   }

   @Override
   public <T> Result2<Exception, T> readWithDefault(String key, T value) {
      Result2 result;
      try {
         result = new Result2.Success<>(this.prefs.get(key, value));
      } catch (Exception e) {
         result = new Result2.Failure<>(new Exception("No se ha encontrado la clave " + key));
      }

      return result;
   }

   @Override
   public Result2<Exception, String> putEncrypted(String key, String value) {
      SecurePrefs securePrefs = this.prefs;
      Crypt cryptHelper = this.crypt;

      // Any encryption failure returns Failure and leaves the stored value untouched.
      String encrypted;
      try {
         // API 23 and above uses an AES cipher with the key helper's secret key; older levels use
         // an RSA cipher with a legacy key obtained from the context.
         Cipher cipher = Build.VERSION.SDK_INT >= 23
               ? cryptHelper.getCipherHelper().createAesCipher(cryptHelper.getKeyHelper().getSecretKey(), true)
               : cryptHelper.getCipherHelper().createRsaCipher(cryptHelper.getKeyHelper().getLegacyKey(cryptHelper.context), true);
         // Text is encoded as UTF-8 bytes before encryption; a null value throws here and becomes
         // the Failure below, with the cause attached.
         byte[] bytes = value.getBytes(Charsets.UTF_8);
         byte[] encryptedBytes = cipher.doFinal(bytes);
         // Flag 0 is Base64.DEFAULT, which pads the output and breaks lines every 76 characters.
         encrypted = Base64.encodeToString(encryptedBytes, 0);
         if (encrypted == null) {
            encrypted = "";
         }
      } catch (Throwable e) {
         // Unlike the other failures in this class, this one keeps the thrown cause.
         Result2 failure = new Result2.Failure<>(new Exception("No se ha encontrado la clave " + key, e));
         return failure;
      }

      // Runs only when encryption succeeded.
      securePrefs.put(key, encrypted);

      Result2 result;
      try {
         // The result carries the plaintext argument.
         result = new Result2.Success<>(value);
      } catch (Exception e) {
         result = new Result2.Failure<>(new Exception("No se ha encontrado la clave " + key));
      }

      return result;
   }

   @Override
   public Result2<Exception, String> removeValue(String key) {
      Result2 result;
      try {
         String stored = this.prefs.get(key, "");
         // The stored text is read with an empty-string fallback and handed to crypt.decrypt. Any
         // Exception from either step becomes Failure, while Errors propagate.
         result = new Result2.Success<>(this.crypt.decrypt(stored));
      } catch (Exception e) {
         result = new Result2.Failure<>(new Exception("No se ha encontrado la clave " + key));
      }

      return result;
   }
}
