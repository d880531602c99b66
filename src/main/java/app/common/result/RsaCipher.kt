package app.common.result

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Cifrado RSA (PKCS#1) de los datos personales. mode 0 cifra con la clave pública (X.509 en
 * Base64); mode 1 descifra con la clave privada (PKCS#8 en Base64). Las cabeceras PEM se ignoran.
 * El texto cifrado va en Base64 apto para URL, ya que las peticiones lo envían sin volver a codificar.
 */
class RsaCipher(private val mode: Int, private val key: String?) {

    private fun cipher(): Cipher {
        val bytes = Base64.decode(key.orEmpty().replace(Regex("-----[^-]*-----|\\s"), ""), Base64.DEFAULT)
        val keyFactory = KeyFactory.getInstance("RSA")
        return Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
            if (mode == 0) init(Cipher.ENCRYPT_MODE, keyFactory.generatePublic(X509EncodedKeySpec(bytes)))
            else init(Cipher.DECRYPT_MODE, keyFactory.generatePrivate(PKCS8EncodedKeySpec(bytes)))
        }
    }

    /**
     * Texto cifrado en Base64, o null si no hay texto o no se puede cifrar con la clave dada.
     */
    fun encrypt(text: String?): String? = text?.let {
        runCatching { Base64.encodeToString(cipher().doFinal(it.toByteArray()), Base64.URL_SAFE or Base64.NO_WRAP) }.getOrNull()
    }

    /**
     * Acepta Base64 normal o apto para URL. Un texto vacío queda vacío; si el texto no se puede
     * descifrar se lanza la excepción.
     */
    fun decrypt(text: String?): String = if (text.isNullOrEmpty()) "" else
        String(cipher().doFinal(Base64.decode(text.replace('+', '-').replace('/', '_'), Base64.URL_SAFE)))
}
