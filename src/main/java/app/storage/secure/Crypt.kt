/*
 * Turns stored Base64 text back into plain text with a cipher picked by platform level: an AES
 * cipher over a 256-bit secret key on API 23 and up, an RSA cipher over the private half of a
 * 2048-bit pair below that. KeyHelper's key methods lock on the helper instance, so two first
 * calls through the same helper cannot each generate and store a different key.
 */
package app.storage.secure

import android.content.Context
import android.os.Build
import android.util.Base64
import app.crypto.CipherFactory
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Ciphers and keys for the encrypted preferences: AES/GCM from API 23, RSA before. The keys are
 * created on first use and kept in the app's private "crypt_keys" preferences.
 */
class Crypt(@JvmField val context: Context) {
    val cipherHelper = CipherFactory()
    val keyHelper = KeyHelper(context)

    /**
     * Reverses putEncrypted: Base64 text in, plain text out.
     */
    fun decrypt(stored: String): String {
        val cipher = if (Build.VERSION.SDK_INT >= 23) {
            cipherHelper.createAesCipher(keyHelper.getSecretKey(), false)
        } else {
            cipherHelper.createRsaCipher(keyHelper.legacyKeyPair().private, false)
        }
        // DEFAULT decoding also accepts line breaks in the stored text, and the decrypted bytes
        // are read as UTF-8.
        return String(cipher.doFinal(Base64.decode(stored, Base64.DEFAULT)), Charsets.UTF_8)
    }

    class KeyHelper(context: Context) {
        private val keys = context.getSharedPreferences("crypt_keys", Context.MODE_PRIVATE)

        @Synchronized
        fun getSecretKey(): SecretKey {
            // The return inside let leaves getSecretKey at once with the stored key, rebuilt from
            // its raw bytes; NO_WRAP matches how the key is written below.
            keys.getString("aes", null)?.let { return SecretKeySpec(Base64.decode(it, Base64.NO_WRAP), "AES") }
            val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            // apply updates the in-memory preferences at once and writes them to disk later.
            keys.edit().putString("aes", Base64.encodeToString(key.encoded, Base64.NO_WRAP)).apply()
            return key
        }

        fun getLegacyKey(context: Context): Key = legacyKeyPair().public

        @Synchronized
        fun legacyKeyPair(): KeyPair {
            val public = keys.getString("rsa_public", null)
            val private = keys.getString("rsa_private", null)
            // Both halves must be stored; if either is missing, a new pair is generated and
            // overwrites both entries.
            if (public != null && private != null) {
                val factory = KeyFactory.getInstance("RSA")
                return KeyPair(
                    factory.generatePublic(X509EncodedKeySpec(Base64.decode(public, Base64.NO_WRAP))),
                    factory.generatePrivate(PKCS8EncodedKeySpec(Base64.decode(private, Base64.NO_WRAP)))
                )
            }
            val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
            keys.edit()
                .putString("rsa_public", Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP))
                .putString("rsa_private", Base64.encodeToString(pair.private.encoded, Base64.NO_WRAP))
                .apply()
            return pair
        }
    }
}
