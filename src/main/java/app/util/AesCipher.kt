/*
 * Decrypts and encrypts strings with AES in CBC mode with PKCS5 padding, carrying ciphertext as
 * Base64 text and plaintext as UTF-8. Each public method builds its own Cipher from a key and IV
 * fixed inside that method. Some keys and IVs are Base64 text passed through decodeKey, and others
 * are the raw UTF-8 bytes of literal strings. The decrypt methods return an empty string both for
 * empty input and when any step throws, while the encrypt methods let exceptions propagate.
 * decrypt pairs with encryptWithIv, and decryptWithSecondKey pairs with encryptWithKey, because
 * each pair shares its key and IV.
 */
package app.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.spongycastle.jce.provider.BouncyCastleProvider

class AesCipher {
    companion object {
        const val ALGORITHM = "AES"
        const val TRANSFORMATION = "AES/CBC/PKCS5PADDING"
        const val CHARSET_NAME = "UTF-8"

        /**
         * Empty input gives an empty byte array without calling Base64.decode. Malformed Base64
         * throws IllegalArgumentException, which the decrypt methods catch.
         */
        fun decodeBase64(input: String): ByteArray {
            return if (input.isEmpty()) {
                "".toByteArray(Charsets.UTF_8)
            } else {
                Base64.decode(input, Base64.DEFAULT)

            }
        }

        fun toUtf8String(input: ByteArray): String {
            return String(input, Charsets.UTF_8)
        }
    }

    /**
     * Returns null instead of throwing when decoding or key construction fails, so callers must
     * cope with a null key; encryptWithKey asserts it with !!.
     */
    private fun decodeKey(base64Key: String): SecretKeySpec? {
        var keySpec: SecretKeySpec? = null
        try {
            val bKey = Base64.decode(base64Key, Base64.DEFAULT)
            keySpec = SecretKeySpec(bKey, ALGORITHM)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return keySpec
    }


    /**
     * Reached only through decryptDefault, and its key and IV pair is shared with no encrypt
     * method here.
     */
    private fun decryptWithDefaultKey(encrypted: String): String {
        var decrypted = ""
        if (encrypted.isEmpty()) {
            return ""
        }
        val defKey = "TIWBswVfEe8+8pH9Ki+XjQchnkm2eJRPL68QPmeOBU0="
        val defIv = "kfvwyFI2XmBENkd3/LTxnA=="

        try {
            val cipher: Cipher =
                Cipher.getInstance(
                    TRANSFORMATION, BouncyCastleProvider()
                )

            val secretKeySpec = decodeKey(defKey)
            val iv = Base64.decode(defIv, Base64.DEFAULT)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(iv))

            // doFinal checks and strips the PKCS5 padding, so a wrong key or corrupted input
            // usually throws here and leaves decrypted empty.
            decrypted = toUtf8String(cipher.doFinal(decodeBase64(encrypted)))


        } catch (e: Exception) {

            e.printStackTrace()
        }
        return decrypted
    }

    fun decryptDefault(encrypted: String): String {
        return decryptWithDefaultKey(encrypted)
    }

    fun decrypt(strToDecrypt: String): String {
        var decrypted = ""
        if (strToDecrypt.isEmpty()) {
            return ""
        }
        // The key is the UTF-8 bytes of this text, so 32 ASCII characters give a 32-byte AES key.
        // The 16-character vector gives the 16-byte IV that CBC needs.
        val secret = "719EF1CFB17551F79AEA5065253E90A7"
        val vector = "dd6e9876a1d9eefa"

        try {
            val cipher: Cipher =
                Cipher.getInstance(TRANSFORMATION, BouncyCastleProvider())

            val secretKey: SecretKey =
                SecretKeySpec(secret.toByteArray(charset(CHARSET_NAME)), ALGORITHM)
            val iv = vector.toByteArray(Charsets.UTF_8)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))

            decrypted = toUtf8String(cipher.doFinal(decodeBase64(strToDecrypt)))


        } catch (e: Exception) {

            e.printStackTrace()
        }
        return decrypted
    }

    fun decryptWithSecondKey(strToDecrypt: String): String {
        var decrypted = ""
        if (strToDecrypt.isEmpty()) {
            return ""
        }
        val defKey = "NsteKCRztjPQcblQYKq9wFL/EKKU7r3pO7xvV2ch9/A="
        val defIv = "0v6p3WiKQQAC3nlQaZbt1g=="

        try {
            val cipher: Cipher =
                Cipher.getInstance(
                    TRANSFORMATION, BouncyCastleProvider()
                )

            val secretKeySpec = decodeKey(defKey)
            val iv = Base64.decode(defIv, Base64.DEFAULT)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(iv))

            decrypted = toUtf8String(cipher.doFinal(decodeBase64(strToDecrypt)))


        } catch (e: Exception) {

            e.printStackTrace()
        }
        return decrypted

    }

    fun encryptWithIv(s: String): String {

        val secretKey = "719EF1CFB17551F79AEA5065253E90A7"

        var results = ""
        val secKey: SecretKey =
            SecretKeySpec(secretKey.toByteArray(charset(CHARSET_NAME)), ALGORITHM)

        // This uses the default provider rather than a new BouncyCastleProvider; both implement
        // the same standard transformation.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        val iv = "dd6e9876a1d9eefa".toByteArray(Charsets.UTF_8)

        cipher.init(Cipher.ENCRYPT_MODE, secKey, IvParameterSpec(iv))
        val encrypted = cipher.doFinal(s.toByteArray(Charsets.UTF_8))
        // Base64.DEFAULT wraps lines and appends a newline, which Base64.decode in decodeBase64
        // accepts on the way back.
        results = String(Base64.encode(encrypted, Base64.DEFAULT))

        return results
    }

    fun encryptWithKey(s: String): String {

        var results = ""
        // Shares its key and IV with decryptWithSecondKey, so that method can read this output.
        // The !! throws NullPointerException if decodeKey returned null.
        val secKey = decodeKey("NsteKCRztjPQcblQYKq9wFL/EKKU7r3pO7xvV2ch9/A=")!!

        val cipher = Cipher.getInstance(TRANSFORMATION)
        val iv = Base64.decode("0v6p3WiKQQAC3nlQaZbt1g==", Base64.DEFAULT)

        cipher.init(Cipher.ENCRYPT_MODE, secKey, IvParameterSpec(iv))
        val encrypted = cipher.doFinal(s.toByteArray(Charsets.UTF_8))
        results = String(Base64.encode(encrypted, Base64.DEFAULT))

        return results
    }
}
