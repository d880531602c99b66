/*
 * Holds the initialization vector for AES/GCM ciphers, computed once at class load as the UTF-8
 * bytes of a constant string.
 */
package app.crypto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class CipherConstants {
    // Initialization vector used for every AES/GCM cipher.
    public static final byte[] fixedIv;

    static {
        byte[] bytes = "My_fixed_iv_".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        fixedIv = bytes;
    }
}
