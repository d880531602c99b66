/*
 * Builds initialized javax.crypto ciphers: either AES in GCM mode with a 128-bit tag and the
 * shared IV from CipherConstants, or RSA with PKCS#1 padding from the AndroidOpenSSL provider.
 * Each call returns a new Cipher already set for the requested direction, so callers can go
 * straight to update or doFinal.
 */
package app.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.jvm.internal.Intrinsics;

public final class CipherFactory {

    public final Cipher createAesCipher(Key key, boolean encrypt) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(key, "key");
        Cipher aesCipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE and mode 1 is Cipher.ENCRYPT_MODE. Decryption must use the
        // same key and IV as encryption, or GCM tag verification fails in doFinal.
        if (!encrypt) {
            aesCipher.init(2, key, new GCMParameterSpec(128, CipherConstants.fixedIv));
        } else {
            aesCipher.init(1, key, new GCMParameterSpec(128, CipherConstants.fixedIv));
        }
        Intrinsics.checkNotNullExpressionValue(aesCipher, "Cipher.getInstance(AES_M…GTH, FIXED_IV))\n        }");
        return aesCipher;
    }

    public final Cipher createRsaCipher(Key key, boolean encrypt) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(key, "key");
        // Naming the provider makes this throw NoSuchProviderException on devices that lack
        // AndroidOpenSSL.
        Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        if (!encrypt) {
            rsaCipher.init(2, key);
        } else {
            rsaCipher.init(1, key);
        }
        Intrinsics.checkNotNullExpressionValue(rsaCipher, "Cipher.getInstance(RSA_M… encrypt), key)\n        }");
        return rsaCipher;
    }
}
