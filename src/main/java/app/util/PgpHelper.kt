/*
 * Wraps SpongyCastle OpenPGP around one armoured key pair held as raw bytes. The setters store the
 * armoured key text, and encrypt and decrypt parse the stored rings again on every call.
 * Encryption puts the message in a literal-data packet inside ZIP compression, then encrypts it
 * with AES-256 and an integrity packet to the ring's first encryption-capable key, and armours the
 * result; decryption unwinds the same layers in reverse. generateKeyRing builds an RSA signing
 * master key with an encryption subkey, and the export methods turn its rings into armoured
 * strings in the form the setters take.
 */
package app.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.Date
import org.spongycastle.bcpg.ArmoredInputStream
import org.spongycastle.bcpg.ArmoredOutputStream
import org.spongycastle.bcpg.CompressionAlgorithmTags
import org.spongycastle.bcpg.HashAlgorithmTags
import org.spongycastle.bcpg.PublicKeyAlgorithmTags
import org.spongycastle.bcpg.SymmetricKeyAlgorithmTags
import org.spongycastle.bcpg.sig.KeyFlags
import org.spongycastle.crypto.generators.RSAKeyPairGenerator
import org.spongycastle.crypto.params.RSAKeyGenerationParameters
import org.spongycastle.openpgp.PGPCompressedData
import org.spongycastle.openpgp.PGPCompressedDataGenerator
import org.spongycastle.openpgp.PGPEncryptedDataGenerator
import org.spongycastle.openpgp.PGPEncryptedDataList
import org.spongycastle.openpgp.PGPException
import org.spongycastle.openpgp.PGPKeyRingGenerator
import org.spongycastle.openpgp.PGPLiteralData
import org.spongycastle.openpgp.PGPLiteralDataGenerator
import org.spongycastle.openpgp.PGPObjectFactory
import org.spongycastle.openpgp.PGPPrivateKey
import org.spongycastle.openpgp.PGPPublicKey
import org.spongycastle.openpgp.PGPPublicKeyEncryptedData
import org.spongycastle.openpgp.PGPPublicKeyRing
import org.spongycastle.openpgp.PGPSecretKeyRing
import org.spongycastle.openpgp.PGPSignature
import org.spongycastle.openpgp.PGPSignatureSubpacketGenerator
import org.spongycastle.openpgp.PGPUtil
import org.spongycastle.openpgp.operator.PBESecretKeyEncryptor
import org.spongycastle.openpgp.operator.PGPDigestCalculator
import org.spongycastle.openpgp.operator.bc.BcKeyFingerprintCalculator
import org.spongycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder
import org.spongycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder
import org.spongycastle.openpgp.operator.bc.BcPGPContentSignerBuilder
import org.spongycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider
import org.spongycastle.openpgp.operator.bc.BcPGPKeyPair
import org.spongycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory
import org.spongycastle.openpgp.operator.jcajce.JcePGPDataEncryptorBuilder
import org.spongycastle.openpgp.operator.jcajce.JcePublicKeyKeyEncryptionMethodGenerator

@Deprecated("Use class EncryptDecrypt instead")
object PgpHelper {
    /**
     * Armoured public key ring bytes; reading them before setPublicKey has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var publicKeyBytes: ByteArray
    /**
     * Armoured secret key ring bytes set by setPrivateKey; decrypt parses them again for each
     * encrypted-data entry it checks.
     */
    lateinit var secretKeyBytes: ByteArray
    /**
     * User id that generateKeyRing certifies onto the master key.
     */
    const val USER_ID = "keyring@shop.example"
    /**
     * JCE provider name given to the Jce builders in encrypt; the Bc operator classes used
     * elsewhere don't take it.
     */
    const val PROVIDER = "SC"

    /**
     * Only the first object in the armoured stream is read and cast, so the stored bytes must
     * begin with a public key ring or a ClassCastException follows.
     */
    private fun readPublicKeyRing(): PGPPublicKeyRing {
        val pubIn = ArmoredInputStream(publicKeyBytes.inputStream())

        val fingerCalc = BcKeyFingerprintCalculator()
        val pgpPub = PGPObjectFactory(pubIn, fingerCalc)
        return pgpPub.nextObject() as PGPPublicKeyRing
    }

    /**
     * Follows the same first-object rule as readPublicKeyRing, but for the secret ring.
     */
    fun readSecretKeyRing(): PGPSecretKeyRing {
        val secIn = ArmoredInputStream(secretKeyBytes.inputStream())

        val fingerCalc = BcKeyFingerprintCalculator()
        val pgpSec = PGPObjectFactory(secIn, fingerCalc)
        return pgpSec.nextObject() as PGPSecretKeyRing
    }

    @JvmStatic
    fun setPrivateKey(privateKey: String) {
        secretKeyBytes = privateKey.toByteArray()
    }

    @JvmStatic
    fun setPublicKey(publicKey: String) {
        publicKeyBytes = publicKey.toByteArray()
    }

    /**
     * Finds the secret key whose id the encrypted session packet names and unlocks it with the
     * passphrase; a wrong passphrase surfaces as an exception from extractPrivateKey.
     */
    private fun unlockPrivateKey(pgpSecretKeyRing: PGPSecretKeyRing, keyID: Long, pass: CharArray): PGPPrivateKey {
        val pgpSecretKey = pgpSecretKeyRing.getSecretKey(keyID)
        val pbeSecretKeyDecryptorBuilder =
            BcPBESecretKeyDecryptorBuilder(BcPGPDigestCalculatorProvider())
        val pbeSecretKeyDecryptor = pbeSecretKeyDecryptorBuilder.build(pass)

        return pgpSecretKey.extractPrivateKey(pbeSecretKeyDecryptor)
    }

    fun decrypt(encryptedText: String, password: String): String? {
        val encryptedBytes = encryptedText.toByteArray()
        // getDecoderStream accepts armoured or binary input, so decrypt handles both forms.
        val inputStream: InputStream = PGPUtil.getDecoderStream(ByteArrayInputStream(encryptedBytes))
        val pgpF = PGPObjectFactory(inputStream, BcKeyFingerprintCalculator())
        var pgp: PGPEncryptedDataList
        var obj = pgpF.nextObject()

        // If the first object is not the encrypted data list (for example a marker packet), the
        // list is taken from the next object instead.
        pgp = if (obj is PGPEncryptedDataList) {
            obj
        } else {
            pgpF.nextObject() as PGPEncryptedDataList
        }

        var sKey: PGPPrivateKey? = null
        var pgpPbe: PGPPublicKeyEncryptedData? = null

        val encryptedDataObjects = pgp.getEncryptedDataObjects()
        // Walks the recipient entries until one matches a key in the stored secret ring;
        // afterwards pgpPbe holds the matching entry, or the last entry when none matched.
        while (sKey == null && encryptedDataObjects.hasNext()) {
            pgpPbe = encryptedDataObjects.next() as PGPPublicKeyEncryptedData

            val pgpSec = readSecretKeyRing()
            if (pgpSec.getSecretKey(pgpPbe.keyID) != null) sKey = unlockPrivateKey(pgpSec, pgpPbe.keyID, password.toCharArray())
        }
        // Peels the layers in the order encrypt built them: session decryption, then compression,
        // then literal data; each cast requires exactly that nesting.
        if (pgpPbe != null) {
            val clear = pgpPbe.getDataStream(BcPublicKeyDataDecryptorFactory(sKey))
            val plainFact = PGPObjectFactory(clear, BcKeyFingerprintCalculator())
            val message = plainFact.nextObject() as PGPCompressedData
            val compressedFact = PGPObjectFactory(message.dataStream, BcKeyFingerprintCalculator())
            val ld = compressedFact.nextObject() as PGPLiteralData
            val unc = ld.inputStream
            var ch: Int
            val out = ByteArrayOutputStream()
            while (unc.read().also { ch = it } >= 0) {
                out.write(ch)
            }
            val returnBytes = out.toByteArray()
            out.close()
            // The integrity check runs only after the literal stream has been fully read, so a
            // failed check throws before any text is returned.
            if (pgpPbe.isIntegrityProtected && !pgpPbe.verify()) throw PGPException("message failed integrity check")

            // Decodes with the platform default charset, matching the default-charset encoding in
            // encrypt.
            return String(returnBytes)
        }
        return null
    }

    /**
     * The plaintext packets are built into clearOut first so the encrypted stream can be opened
     * with a known length.
     */
    fun encrypt(msgText: String): String {
        val msgBytes = msgText.toByteArray()
        val pubKey = findEncryptionKey(readPublicKeyRing())
        val out = ByteArrayOutputStream()
        val armOut = ArmoredOutputStream(out)
        val clearOut = ByteArrayOutputStream()
        val comData = PGPCompressedDataGenerator(CompressionAlgorithmTags.ZIP)
        val pOut = comData.open(clearOut)

        val lData = PGPLiteralDataGenerator()
        val pOut1 = lData.open(pOut, PGPLiteralData.BINARY, PGPLiteralDataGenerator.CONSOLE, msgBytes.size.toLong(), Date())

        pOut1.write(msgBytes)
        // The literal generator is closed before the compressor so the literal packet is complete
        // inside the compressed stream; the other order would leave the compressed data truncated.
        lData.close()
        comData.close()
        val encGen = PGPEncryptedDataGenerator(JcePGPDataEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256)
            .setWithIntegrityPacket(true)
            .setSecureRandom(SecureRandom())
            .setProvider(PROVIDER))
        if (pubKey != null) {
            encGen.addMethod(JcePublicKeyKeyEncryptionMethodGenerator(pubKey).setProvider(PROVIDER))
            val bytes = clearOut.toByteArray()
            // Opening with the byte count writes a definite-length packet; cOut is closed before
            // armOut so the integrity packet lands before the armour trailer.
            val cOut = encGen.open(armOut, bytes.size.toLong())
            cOut.write(bytes)
            cOut.close()
        }
        armOut.close()

        return String(out.toByteArray())
    }

    /**
     * Returns the first key, in ring order, whose algorithm can encrypt; for rings from
     * generateKeyRing the RSA_SIGN master is skipped and the RSA_ENCRYPT subkey is returned.
     */
    private fun findEncryptionKey(pgpPub: PGPPublicKeyRing): PGPPublicKey? {
        val keyIt = pgpPub.publicKeys
        while (keyIt?.hasNext() == true) {
            val key = keyIt.next()

            if (key.isEncryptionKey) {
                return key
            }
        }
        return null
    }

    /**
     * Output is the armoured text setPrivateKey takes; the keys stay locked with the passphrase
     * given to generateKeyRing.
     */
    fun exportSecretKeyRing(krgen: PGPKeyRingGenerator): String {
        val bOut = ByteArrayOutputStream()
        val out = ArmoredOutputStream(bOut)

        krgen.generateSecretKeyRing().encode(out)
        out.close()

        val encryptedKeyBytes = bOut.toByteArray()

        return String(encryptedKeyBytes, Charset.defaultCharset())
    }

    /**
     * Public counterpart of exportSecretKeyRing, producing the text setPublicKey takes.
     */
    fun exportPublicKeyRing(krgen: PGPKeyRingGenerator): String {
        val bOut = ByteArrayOutputStream()
        val out = ArmoredOutputStream(bOut)

        krgen.generatePublicKeyRing().encode(out)
        out.close()

        val pubKeyBytes = bOut.toByteArray()

        return String(pubKeyBytes, Charset.defaultCharset())
    }

    /**
     * cs becomes the passphrase that locks both secret keys through keyEncryptor.
     */
    fun generateKeyRing(cs: CharArray?): PGPKeyRingGenerator {
        val keyRingGen = RSAKeyPairGenerator()
        // Public exponent 65537, 2048-bit modulus, prime certainty 12; the same generator yields
        // both the signing pair and the encryption pair.
        keyRingGen.init(RSAKeyGenerationParameters(BigInteger.valueOf(65537), SecureRandom(), 2048, 12))

        val rsaKpSign = keyRingGen.generateKeyPair()

        val kpSign = BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_SIGN, rsaKpSign, Date())

        val rsaKpEnc = keyRingGen.generateKeyPair()
        val kpEnc = BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_ENCRYPT, rsaKpEnc, Date())

        val subPacketGen = PGPSignatureSubpacketGenerator()

        // The master key may sign data and certify other keys; the encryption flags go on the
        // subkey alone.
        subPacketGen.setKeyFlags(false, KeyFlags.SIGN_DATA or KeyFlags.CERTIFY_OTHER or KeyFlags.SHARED)
        subPacketGen.setPreferredSymmetricAlgorithms(false, intArrayOf(
                SymmetricKeyAlgorithmTags.AES_256,
                SymmetricKeyAlgorithmTags.AES_192,
                SymmetricKeyAlgorithmTags.AES_128))
        subPacketGen.setPreferredHashAlgorithms(false, intArrayOf(
                HashAlgorithmTags.SHA256,
                HashAlgorithmTags.SHA1,
                HashAlgorithmTags.SHA384,
                HashAlgorithmTags.SHA512,
                HashAlgorithmTags.SHA224))

        subPacketGen.setFeature(false, 0x01.toByte())

        val subPacketGenEscrow = PGPSignatureSubpacketGenerator()

        subPacketGenEscrow.setKeyFlags(false, KeyFlags.ENCRYPT_COMMS or KeyFlags.ENCRYPT_STORAGE)

        val sha1Signer: PGPDigestCalculator = BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1)
        val sha256Signer: PGPDigestCalculator = BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA256)

        // Secret key material is encrypted with AES-256 under a key derived from cs through a
        // SHA-256 based string-to-key step.
        val keyEncryptor: PBESecretKeyEncryptor =
                BcPBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256, sha256Signer, 0xc0).build(cs)
        // Self-certifies USER_ID on the master key with a positive certification signed using
        // SHA-1, with the flag and preference subpackets hashed into the signature.
        val keyRingGenerator = PGPKeyRingGenerator(PGPSignature.POSITIVE_CERTIFICATION,
                kpSign,
                PgpHelper.USER_ID,
                sha1Signer,
                subPacketGen.generate(),
                null,
                BcPGPContentSignerBuilder(kpSign.publicKey.algorithm, HashAlgorithmTags.SHA1),
                keyEncryptor)

        // Binds the encryption pair as a subkey carrying the communication and storage encryption
        // flags.
        keyRingGenerator.addSubKey(kpEnc, subPacketGenEscrow.generate(), null)

        return keyRingGenerator
    }

    // Encrypts and strips the armour header and footer, leaving only the message body
    fun encryptStripped(arg: String): String {
        // The replace is a literal match, so if the header, version line or line endings
        // ArmoredOutputStream writes differ, the armour stays in the result.
        return encrypt(arg)
                .replace("-----BEGIN PGP MESSAGE-----\nVersion: BCPG v@RELEASE_NAME@\n\n", "")
                .replace("\n-----END PGP MESSAGE-----\n", "")
    }

    // Re-wraps a bare message body in the armour header and footer before decrypting it
    fun decryptArmored(arg: String): String? {
        // Always unlocks with a fixed passphrase rather than one from the caller, so the stored
        // secret ring has to be locked with that phrase.
        return decrypt("-----BEGIN PGP MESSAGE-----\nVersion: BCPG v@RELEASE_NAME@\n\n" +
                arg + "\n-----END PGP MESSAGE-----\n", "<KEY_PASSPHRASE>")
    }

}
