/*
 * Checks whether the device can do fingerprint authentication, keeps one RSA key pair under a
 * fixed alias in the Android Keystore, and builds ciphers and prompt callbacks around that pair.
 * canUseBiometric runs the device checks and then asks for both keys. getPublicKey and
 * getPrivateKey call generateKey whenever the alias is missing, so even a check can create the
 * pair. getEncryptCipher and getDecryptCipher init an RSA cipher with PKCS#1 padding from those
 * keys, and encrypt and decrypt run doFinal with Base64 text on the ciphertext side. The object
 * from createAuthCallback turns prompt outcomes into ResultCode ordinals for the ResultCallback.
 */
package app.biometric

import android.annotation.SuppressLint
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt

import com.garrovo.mspshop.R

import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Security

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.security.auth.x500.X500Principal

import org.spongycastle.jce.provider.BouncyCastleProvider

import timber.log.Timber

/**
 * Shared business logic for biometric and fingerprint authentication.
 */
class BiometricHandler(private var appContext: Context, var callback: ResultCallback?) : BiometricPrompt.AuthenticationCallback() {

    /**
     * Every key lookup uses this alias and provider name, so after changing KEY_NAME keys stored
     * under the old alias are no longer found, and the next lookup generates a new pair.
     */
    companion object {
        // Alias for our key in the Android Key Store
        const val KEY_NAME = "MSP2c2p"
        const val PROVIDER_NAME = "AndroidKeyStore"
    }

    init {
        // Runs each time a handler is built; the JCA ignores a second registration under the same
        // provider name and returns -1.
        Security.addProvider(BouncyCastleProvider())
    }

    /**
     * Decodes with the platform default charset and throws NullPointerException on null input.
     */
    private fun bytesToString(b:ByteArray?) = String(b!!)
    /**
     * DEFAULT encoding inserts line breaks, and decoding with DEFAULT accepts them, so the two
     * helpers round-trip.
     */
    private fun base64Decode(s:String) = Base64.decode(s, Base64.DEFAULT)
    private fun base64Encode(b:ByteArray) = Base64.encodeToString(b, Base64.DEFAULT)

    /**
     * Generates an asymmetric RSA key pair in the Android Keystore. Every use of the private key must
     * be authorized by the user authenticating with fingerprint.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun generateKey() {
        // Only algorithm or provider lookup failures escape, wrapped in RuntimeException; any
        // other failure is printed and swallowed, so callers must read the keystore again to learn
        // whether a key exists.
        try {
            val keyPairGenerator =
                KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, PROVIDER_NAME)

            val builder = KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)

            builder.setCertificateSubject(X500Principal("CN=$KEY_NAME"))
            builder.setDigests(KeyProperties.DIGEST_SHA256)
            builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            // No validity duration is set, so each private-key operation needs its own
            // authentication.
            builder.setUserAuthenticationRequired(true)
            val keySpec = builder.build()

            keyPairGenerator.initialize(keySpec)
            keyPairGenerator.genKeyPair()

            return
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get KeyGenerator instance", e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException("Failed to get KeyGenerator instance", e)
        } catch(e:Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("InlinedApi")
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    private fun createCipher(): Cipher {
        // Uses the same PKCS#1 padding that generateKey authorizes for the key.
        return Cipher.getInstance(
            "${KeyProperties.KEY_ALGORITHM_RSA}/${KeyProperties.BLOCK_MODE_ECB} /${KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1}"
        )
    }

    private fun showToast(message:String) {
        Toast.makeText(appContext, message, Toast.LENGTH_LONG).show()
    }

    /**
     * These overrides only show toasts; reporting to callback happens in the object returned by
     * createAuthCallback.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        Toast.makeText(appContext, "Authentication error\n$errString", Toast.LENGTH_LONG).show()
    }

    override fun onAuthenticationFailed() {
        Toast.makeText(appContext, "Authentication failed.", Toast.LENGTH_LONG).show()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        Toast.makeText(appContext, "Authentication succeeded.", Toast.LENGTH_LONG).show()
    }

    /**
     * Checks run in order and the first failure wins: OS level, secure lock screen, fingerprint
     * feature, BiometricManager status, then the keys. Any canAuthenticate status other than the
     * three errors tested here, success included, falls through to the key checks.
     */
    fun canUseBiometric(activity: Activity): BiometricResult {
        val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val packageManager = activity.packageManager

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return BiometricResult(false, "This Android version does not support biometric authentication.")
        } else {
            if (!keyguardManager.isKeyguardSecure) {
                // Report that the user hasn't set up a lock screen.
                val errMessage = activity.getString(R.string.lock_screen_security_not_enabled)
                return BiometricResult(false, errMessage)
            } else {
                if (!packageManager?.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)!!) {
                    // show "Your device doesn't support fingerprint authentication"
                    val errMessage = activity.getString(R.string.fingerprint_error_hw_not_present)
                    return BiometricResult(false, errMessage)
                } else {
                    // now we should report the HW errors
                    val biometricManager = BiometricManager.from(activity)
                    // canAuthenticate is queried again for each comparison.
                    if(biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
                        // show hw is not available
                        val errMessage = activity.getString(R.string.fingerprint_error_hw_not_available)
                        return BiometricResult(false, errMessage)
                    } else if(biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                        // show no biometric fingerprint added
                        val errMessage = activity.getString(R.string.fingerprint_error_no_fingerprints)
                        return BiometricResult(false, errMessage)
                    } else if(biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
                        // device has no biometric hardware
                        val errMessage = activity.getString(R.string.fingerprint_error_hw_not_present)
                        return BiometricResult(false, errMessage)
                    } else {
                        // Both key getters generate the pair when it is missing, so a check that
                        // passes leaves a key pair in the keystore.
                        if (getPublicKey() == null) {
                            return BiometricResult(false, "This Android version does not support biometric authentication.")
                        } else {
                            if (getPrivateKey() == null) {
                                return BiometricResult(false, "This Android version does not support biometric authentication.")
                            } else {
                                return BiometricResult(true, "")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Generates the RSA key pair in the Android Key Store and reads back its public key.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun ensureKeyPair() {
        // Generates a pair first in every case, whether or not one already exists under the alias.
        generateKey()
        val keyStore = KeyStore.getInstance(PROVIDER_NAME)
        keyStore.load(null)
        // Returns early when no certificate is stored, for example when generation failed without
        // throwing.
        val cert = keyStore.getCertificate(KEY_NAME) ?: return
        cert.publicKey
    }

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun decrypt(cipherText: String, cipher: Cipher): String? {
        // The cipher should come from getDecryptCipher and be authorized by a successful prompt.
        // With the default 2048-bit key the decoded block is 256 bytes and holds at most 256 - 11
        // = 245 plaintext bytes.
        return bytesToString(cipher.doFinal(base64Decode(cipherText)))
    }

    fun encrypt(plaintext: String, cipher: Cipher):String? {
        // The plaintext bytes in the default charset are Base64-encoded and decoded back
        // unchanged, so the cipher sees the raw bytes; the result is Base64 text that decrypt
        // accepts.
        return base64Encode(
            cipher.doFinal(
                base64Decode(
                    base64Encode(plaintext.toByteArray(Charset.defaultCharset())
                    )
                )
            )
        )
    }

    /**
     * Negative button gives CANCEL (2); any other error gives ERROR (3) plus a toast; a rejected
     * finger gives FAIL (1); a match gives SUCCESS (0) with the result, which carries the crypto
     * object the prompt was started with, if any.
     */
    fun createAuthCallback(): BiometricPrompt.AuthenticationCallback = object:BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            if(errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                callback?.onResult(ResultCode.CANCEL.ordinal, null)
            } else{
                callback?.onResult(ResultCode.ERROR.ordinal, null)
                showToast(errString.toString())
            }
            super.onAuthenticationError(errorCode, errString)
        }

        // A rejected attempt does not end the prompt, so FAIL can arrive several times before a
        // final outcome.
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            callback?.onResult(ResultCode.FAIL.ordinal, null)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            callback?.onResult(ResultCode.SUCCESS.ordinal, result)
        }
    }

    /**
     * code is a ResultCode ordinal; createAuthCallback passes a non-null result only with SUCCESS.
     */
    interface ResultCallback {
        fun onResult(code:Int, result: BiometricPrompt.AuthenticationResult?)
    }

    /**
     * Callers receive ordinals, so reordering these entries changes the codes they see.
     */
    enum class ResultCode {
        SUCCESS,
        FAIL,
        CANCEL,
        ERROR
    }

    /**
     * Reads the private key under KEY_NAME and generates the pair when it is absent; returns null
     * only if the key is still missing after generation.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getPrivateKey(): PrivateKey? {
        val keyStore: KeyStore = KeyStore.getInstance(PROVIDER_NAME)
        var privateKey:PrivateKey? = null

        keyStore.load(null)
        if (keyStore.getKey(KEY_NAME, null) != null) {
            privateKey = keyStore.getKey(KEY_NAME, null) as PrivateKey
        } else {
            generateKey()
            val keyStore = KeyStore.getInstance(PROVIDER_NAME)
            keyStore.load(null)
            privateKey = (keyStore.getKey(KEY_NAME, null) ?: return null) as PrivateKey
        }

        return privateKey
    }

    /**
     * Presence is tested through the key entry, but the public key is read from the stored
     * certificate.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getPublicKey(): PublicKey? {
        val keyStore: KeyStore = KeyStore.getInstance(PROVIDER_NAME)
        val publicKey:PublicKey?

        keyStore.load(null)
        if (keyStore.getKey(KEY_NAME, null) != null) {
            val certificate = keyStore.getCertificate(KEY_NAME)
            publicKey = certificate.publicKey
        } else {
            generateKey()
            val keyStore = KeyStore.getInstance(PROVIDER_NAME)
            keyStore.load(null)

            val cert = keyStore.getCertificate(KEY_NAME)
            // Null when generation failed without throwing and no certificate exists.
            publicKey = cert?.publicKey ?: return null
        }
        return publicKey
    }

    /**
     * Returns null when there is no private key or init throws a GeneralSecurityException, such as
     * for a key that has been permanently invalidated.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getDecryptCipher(): Cipher? {
        return try {
            var cipher: Cipher?
            val privateKey = getPrivateKey()
            if (privateKey != null) {
                cipher = createCipher()
                // Because the key requires authentication for each use, the cipher must pass
                // through a successful prompt before doFinal can use the private key.
                cipher.init(Cipher.DECRYPT_MODE, privateKey)
            } else {
                cipher = null
            }
            cipher
        } catch (ex: GeneralSecurityException) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Public-key operations are not gated by user authentication, so this cipher can go straight
     * to encrypt.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getEncryptCipher(): Cipher? {
        return try {
            var cipher: Cipher?
            cipher = createCipher()
            val publicKey = getPublicKey()
            if (publicKey != null) {
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            } else {
                cipher = null
            }
            cipher
        } catch (ex: GeneralSecurityException) {
            ex.printStackTrace()
            // The failure is printed to stderr and also logged through Timber before returning
            // null.
            Timber.e(ex.toString())
            null
        }
    }

    /**
     * True when no private key can be had or the decrypt cipher fails to init; like the getters,
     * this can generate the pair as a side effect.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun isDecryptUnavailable(): Boolean {
        return getDecryptCipher() == null
    }
}
