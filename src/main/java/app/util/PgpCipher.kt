/*
 * Encrypts and decrypts short strings with OpenPGP through Spongy Castle, using key bytes the
 * caller stores in secretKeyBytes and publicKeyBytes beforehand. encrypt wraps the text as a
 * literal packet, ZIP-compresses it, encrypts it with AES-128 for the first encryption-capable
 * public key and returns single-line Base64. decrypt reverses this: it finds the secret key that
 * matches a session-key packet, unlocks it with a built-in passphrase, then unpacks the compressed
 * and literal layers. The init block registers the provider when the object is first used.
 */
package app.util

import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.security.Security
import java.util.Date
import org.spongycastle.bcpg.ArmoredOutputStream
import org.spongycastle.jce.provider.BouncyCastleProvider
import org.spongycastle.openpgp.PGPCompressedData
import org.spongycastle.openpgp.PGPCompressedDataGenerator
import org.spongycastle.openpgp.PGPEncryptedData
import org.spongycastle.openpgp.PGPEncryptedDataGenerator
import org.spongycastle.openpgp.PGPEncryptedDataList
import org.spongycastle.openpgp.PGPException
import org.spongycastle.openpgp.PGPLiteralData
import org.spongycastle.openpgp.PGPLiteralDataGenerator
import org.spongycastle.openpgp.PGPObjectFactory
import org.spongycastle.openpgp.PGPPrivateKey
import org.spongycastle.openpgp.PGPPublicKey
import org.spongycastle.openpgp.PGPPublicKeyEncryptedData
import org.spongycastle.openpgp.PGPPublicKeyRing
import org.spongycastle.openpgp.PGPPublicKeyRingCollection
import org.spongycastle.openpgp.PGPSecretKeyRingCollection
import org.spongycastle.openpgp.PGPUtil
import org.spongycastle.openpgp.operator.bc.BcKeyFingerprintCalculator
import org.spongycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder
import org.spongycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder
import org.spongycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider
import org.spongycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory
import org.spongycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator

object PgpCipher {
  /**
   * Secret key ring bytes, read again on every decrypt call. They go to PGPSecretKeyRingCollection
   * without an armor decoder, so they must be binary.
   */
  var secretKeyBytes = byteArrayOf()
  /**
   * Public key ring bytes, read again on every encrypt call. readPublicKey passes them through
   * PGPUtil.getDecoderStream, so armored or binary bytes both work.
   */
  var publicKeyBytes = byteArrayOf()

  @Throws(IOException::class, PGPException::class, NoSuchProviderException::class)
  private fun decryptMessage(encrypted: ByteArray?, secretKeyIn: InputStream?, password: CharArray): ByteArray {
    // getDecoderStream checks whether the input is binary or text and decodes text input to binary
    // packets.
    val `in` = PGPUtil.getDecoderStream(ByteArrayInputStream(encrypted))
    lateinit var encData: PGPEncryptedDataList
    val pgpFactory = PGPObjectFactory(`in`, BcKeyFingerprintCalculator())
    val obj: Any = pgpFactory.nextObject()
    if (obj is PGPEncryptedDataList) {
      // the first object contains session key
      encData = obj
    } else {
      // otherwise the encrypted data list is the next object
      encData = pgpFactory.nextObject() as PGPEncryptedDataList
    }
    val it = encData.getEncryptedDataObjects()
    // find the secret key to decrypt the message with
    var encP: PGPPublicKeyEncryptedData? = null
    val pgpSec = PGPSecretKeyRingCollection(secretKeyIn, BcKeyFingerprintCalculator())
    var sKey: PGPPrivateKey? = null
    // Tries each recipient packet in turn and stops at the first whose key ID exists in the secret
    // ring. This leaves encP on that packet for getDataStream below.
    while (sKey == null && it.hasNext()) {
      encP = it.next() as PGPPublicKeyEncryptedData?
      sKey = findPrivateKey(pgpSec, encP!!.keyID, password)
    }
    require(sKey != null) { "secret key for message not found." }
    val clear = encP!!.getDataStream(BcPublicKeyDataDecryptorFactory(sKey))
    val plainFact = PGPObjectFactory(clear, BcKeyFingerprintCalculator())
    // The layers must be compressed data wrapping literal data, the order encryptPacket writes
    // them in. Any other packet type makes these casts throw ClassCastException.
    val message = plainFact.nextObject() as PGPCompressedData
    val pgpFact = PGPObjectFactory(message.dataStream, BcKeyFingerprintCalculator())
    val ld = pgpFact.nextObject() as PGPLiteralData
    val unc = ld.inputStream
    var ch: Int
    val out = ByteArrayOutputStream()
    // Copies the plaintext one byte at a time until read returns -1.
    while (unc.read().also { ch = it } >= 0) {
      out.write(ch)
    }
    val returnBytes = out.toByteArray()
    // verify is checked only after the literal data has been read to the end. A tampered message
    // throws here instead of returning its bytes.
    if (encP.isIntegrityProtected && !encP.verify()) throw PGPException("message failed integrity check")
    `in`.close()
    out.close()
    return returnBytes
  }

  @Throws(IOException::class, PGPException::class, NoSuchProviderException::class)
  private fun encryptForKey(clearData: ByteArray, publicKeyIn: InputStream?, withIntegrityCheck: Boolean, withArmor: Boolean): ByteArray {
    val pubKey: PGPPublicKey? = readPublicKey(publicKeyIn)
    return encryptPacket(clearData, pubKey, withIntegrityCheck, withArmor)
  }

  @Throws(IOException::class, PGPException::class, NoSuchProviderException::class)
  private fun encryptPacket(clearData: ByteArray, publicKey: PGPPublicKey?, withIntegrityCheck: Boolean, withArmor: Boolean): ByteArray {
    val encryptOut = ByteArrayOutputStream()
    var out: OutputStream = encryptOut
    // Armor wraps only the outer ciphertext stream. encrypt passes false, so its bytes stay binary
    // until they are Base64-encoded.
    if (withArmor) {
      out = ArmoredOutputStream(out)
    }
    val bOut = ByteArrayOutputStream()
    val comData = PGPCompressedDataGenerator(PGPCompressedDataGenerator.ZIP)
    val cos = comData.open(bOut) // open it with the final destination
    val lData = PGPLiteralDataGenerator()
    val pOut = lData.open(cos,  // the compressed output stream
        PGPLiteralData.BINARY,  // binary format
        "",  // "filename" to store
        clearData.size.toLong(),  // length of clear data
        Date())  // current time
    pOut.write(clearData)
    // The literal generator is closed before the compressed one, so both packets are complete in
    // bOut before it is read.
    lData.close()
    comData.close()
    val encGen = PGPEncryptedDataGenerator(BcPGPDataEncryptorBuilder(PGPEncryptedData.AES_128)
        .setWithIntegrityPacket(withIntegrityCheck)
        .setSecureRandom(SecureRandom()), true)
    encGen.addMethod(BcPublicKeyKeyEncryptionMethodGenerator(publicKey))
    val bytes = bOut.toByteArray()
    // The compressed packet is fully buffered first, so its exact length can be passed to open.
    val encOut = encGen.open(out, bytes.size.toLong())
    encOut.write(bytes)
    encOut.close()
    // Closing out also writes the armor trailer when withArmor is true, so encryptOut is read only
    // after this.
    out.close()
    return encryptOut.toByteArray()
  }

  @Throws(PGPException::class, NoSuchProviderException::class)
  private fun findPrivateKey(pgpSec: PGPSecretKeyRingCollection, keyID: Long, pass: CharArray): PGPPrivateKey? {
    // Returns null when the ring has no key with this ID, which lets decryptMessage move on to the
    // next recipient packet. A wrong passphrase on a matching key makes extractPrivateKey throw
    // PGPException instead.
    var pgpSecKey = pgpSec.getSecretKey(keyID) ?: return null
    val decryptor = BcPBESecretKeyDecryptorBuilder(BcPGPDigestCalculatorProvider()).build(pass)
    return pgpSecKey.extractPrivateKey(decryptor)
  }

  @Throws(IOException::class, PGPException::class)
  private fun readPublicKey(input: InputStream?): PGPPublicKey? {
    val inputStream = PGPUtil.getDecoderStream(input)
    val pgpPub = PGPPublicKeyRingCollection(inputStream, BcKeyFingerprintCalculator())
    // walk the key rings; stop at the first key suitable for encryption
    var key: PGPPublicKey? = null

    // iterate through the key rings.
    val rIt = pgpPub.keyRings
    // The labeled loop lets the inner break leave both loops at the first encryption key. If no
    // key qualifies, key ends as the last key examined, or null when there are no rings.
    rings@ while (rIt.hasNext()) {
      val kRing = rIt.next() as PGPPublicKeyRing
      val kIt = kRing.publicKeys
      while (kIt.hasNext()) {
        key = kIt.next()
        if (key!!.isEncryptionKey) {
          break@rings
        }
      }
    }
    return key
  }

  fun decrypt(encrypted: String): String? {
    // The secret-key passphrase is kept Base64-encoded and read back as UTF-16 text on each call.
    val key = String(Base64.decode("AFAAQABzAHMAdwAwAHIAZA==", Base64.DEFAULT), Charsets.UTF_16)
    // The Base64 text from encrypt is passed as raw bytes; the decoder stream in decryptMessage
    // turns it into binary packets.
    val encryptedBytes = encrypted.toByteArray()
    try {
      val secretKeyIn = ByteArrayInputStream(secretKeyBytes)
      val deciphered = decryptMessage(encryptedBytes, secretKeyIn, key.toCharArray())
      return String(deciphered)
    } catch (e: IOException) {
      e.printStackTrace()
      Log.d("PGP", "decrypt: IOException => " + e.localizedMessage)
    } catch (e: PGPException) {
      e.printStackTrace()
      Log.d("PGP", "decrypt: PGPException => " + e.localizedMessage)
    } catch (e: NoSuchProviderException) {
      e.printStackTrace()
      Log.d("PGP", "decrypt: NoSuchProviderException => " + e.localizedMessage)
    }
    // Reached only after one of the caught exceptions has been logged, so null means the message
    // could not be decrypted.
    return null
  }

  @Throws(IOException::class, PGPException::class, NoSuchProviderException::class)
  fun encrypt(text: String): String {
    return try {
      val byteArrayPubKey = ByteArrayInputStream(publicKeyBytes)
      // The integrity packet is on and armor is off, because the bytes are Base64-encoded on the
      // next line.
      val encryptedBytes = encryptForKey(text.toByteArray(), byteArrayPubKey, true, false)
      // Base64.DEFAULT wraps lines every 76 characters; removing the newlines produces one
      // continuous string.
      Base64.encodeToString(encryptedBytes, Base64.DEFAULT).replace("\n", "")
    } catch (e: IOException) {
      e.printStackTrace()
      Log.d("PGP", "encrypt: IOException => " + e.localizedMessage)
      // Each failure is logged and rethrown, unlike decrypt, which returns null.
      throw e
    } catch (e: PGPException) {
      e.printStackTrace()
      Log.d("PGP", "encrypt: PGPException => " + e.localizedMessage)
      throw e
    } catch (e: NoSuchProviderException) {
      e.printStackTrace()
      Log.d("PGP", "encrypt: NoSuchProviderException => " + e.localizedMessage)
      throw e
    }
  }

  fun <T> encryptObject(`object`: T): String {
    // The object is serialized to JSON with a default Gson first, so decrypting the result yields
    // that JSON text.
    val str = Gson().toJson(`object`)
    return encrypt(str)
  }

  @Throws(IOException::class)
  fun readFile(file: File): ByteArray {
    val input = FileInputStream(file)
    val length = file.length()
    // A ByteArray is indexed by Int, so a file longer than Int.MAX_VALUE bytes cannot fit in one
    // array.
    if (length > Int.MAX_VALUE) {
      // File is too large
      throw IOException("File is too large")
    }
    val bytesLength = length.toInt()
    val bytes = ByteArray(bytesLength)
    var offset = 0
    var numRead = 0
    // read may return fewer bytes than requested, so offset advances until the array is full or
    // read returns -1.
    while (offset < bytesLength && input.read(bytes, offset, bytesLength - offset).also { numRead = it } >= 0) {
      offset += numRead
    }
    // An early end of stream leaves offset short of the length that file.length reported.
    if (offset < bytesLength) {
      throw IOException("Could not completely read file " + file.name)
    }
    input.close()
    return bytes
  }

  init {
    // Runs once, on the object's first access, before any of its methods execute.
    Security.addProvider(BouncyCastleProvider())

  }
}
