/*
 * Stand-in for the GAC gateway (test scope, part of BackendStandIn): the client-credentials OAuth
 * token and the PGP-wrapped register. Requests to it are encrypted to the gateway key whose public
 * half the app ships as assets/rsa.pub (secret half: gac-secret.gpg beside this file); answers are
 * encrypted to the app's key (public half: app-public.gpg; secret half: assets/UAT_MSW_GAC_Private.gpg),
 * as a compressed literal packet, which is what PgpCipher reads. Both are test keys made for the stand-in.
 */
package standin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.SecureRandom
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.spongycastle.openpgp.PGPCompressedData
import org.spongycastle.openpgp.PGPCompressedDataGenerator
import org.spongycastle.openpgp.PGPEncryptedData
import org.spongycastle.openpgp.PGPEncryptedDataGenerator
import org.spongycastle.openpgp.PGPEncryptedDataList
import org.spongycastle.openpgp.PGPLiteralData
import org.spongycastle.openpgp.PGPLiteralDataGenerator
import org.spongycastle.openpgp.PGPPublicKeyEncryptedData
import org.spongycastle.openpgp.PGPPublicKeyRing
import org.spongycastle.openpgp.PGPSecretKeyRing
import org.spongycastle.openpgp.PGPObjectFactory
import org.spongycastle.openpgp.operator.bc.BcKeyFingerprintCalculator
import org.spongycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder
import org.spongycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder
import org.spongycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider
import org.spongycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory
import org.spongycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator
import standin.BackendStandIn.Companion.formFields
import standin.BackendStandIn.Companion.reply

class GacGateway(gatewaySecretKey: File, appPublicKey: File) {

    private val secretRing = PGPSecretKeyRing(gatewaySecretKey.readBytes(), BcKeyFingerprintCalculator())
    private val appKey = PGPPublicKeyRing(appPublicKey.readBytes(), BcKeyFingerprintCalculator()).publicKeys.asSequence().first { it.isEncryptionKey }
    private val registrations = mutableListOf<JsonObject>()

    fun serve(exchange: HttpExchange, path: String, body: String) {
        when {
            exchange.requestMethod == "POST" && path == "oauth/token" -> token(exchange, body)
            exchange.requestMethod == "POST" && path == "gac/register" -> register(exchange, body)
            else -> exchange.reply(404, "{}")
        }
    }

    /** Any client with Basic credentials gets a token for the client-credentials grant. */
    private fun token(exchange: HttpExchange, body: String) {
        val form = formFields(body)
        val credentials = exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Basic ") }?.removePrefix("Basic ")
        when {
            // Only the presence of a non-blank Basic header is tested; the credentials are never
            // decoded or matched against a registered client, whereas an OAuth 2.0 token endpoint
            // must authenticate the client before it issues a client-credentials token.
            credentials.isNullOrBlank() -> exchange.reply(401, """{"error":"invalid_client"}""")
            form["grant_type"] != "client_credentials" -> exchange.reply(400, """{"error":"unsupported_grant_type"}""")
            else -> {
                exchange.reply(200, """{"access_token":"${UUID.randomUUID()}","token_type":"bearer","expires_in":3600}""")
            }
        }
    }

    /** Keeps the decrypted registration and answers its number, encrypted to the app. */
    private fun register(exchange: HttpExchange, body: String) {
        val registration = try {
            JsonParser.parseString(decrypt(JsonParser.parseString(body).asJsonObject.get("data").asString)).asJsonObject
        } catch (e: Exception) {
            exchange.reply(200, """{"data":"","responseCode":"E01","responseDescription":"The request could not be decrypted"}""")
            return
        }
        registrations.add(registration)
        val answer = JsonObject().apply { addProperty("registrationId", "GAC%06d".format(Locale.US, registrations.size)) }
        exchange.reply(200, JsonObject().apply {
            addProperty("data", encrypt(answer.toString()))
            addProperty("responseCode", "000")
            addProperty("responseDescription", "Success")
        }.toString())
    }

    private fun decrypt(base64: String): String {
        val factory = PGPObjectFactory(Base64.getMimeDecoder().decode(base64), BcKeyFingerprintCalculator())
        val list = generateSequence { factory.nextObject() }.first { it is PGPEncryptedDataList } as PGPEncryptedDataList
        val encrypted = list.encryptedDataObjects.asSequence().map { it as PGPPublicKeyEncryptedData }.first { secretRing.getSecretKey(it.keyID) != null }
        val key = secretRing.getSecretKey(encrypted.keyID).extractPrivateKey(BcPBESecretKeyDecryptorBuilder(BcPGPDigestCalculatorProvider()).build(CharArray(0)))
        var packet = PGPObjectFactory(encrypted.getDataStream(BcPublicKeyDataDecryptorFactory(key)), BcKeyFingerprintCalculator()).nextObject()
        if (packet is PGPCompressedData) packet = PGPObjectFactory(packet.dataStream, BcKeyFingerprintCalculator()).nextObject()
        return (packet as PGPLiteralData).inputStream.readBytes().toString(Charsets.UTF_8)
    }

    private fun encrypt(text: String): String {
        val clear = text.toByteArray()
        val compressed = ByteArrayOutputStream()
        val compressor = PGPCompressedDataGenerator(PGPCompressedDataGenerator.ZIP)
        PGPLiteralDataGenerator().open(compressor.open(compressed), PGPLiteralData.BINARY, "", clear.size.toLong(), Date()).use { it.write(clear) }
        compressor.close()
        val out = ByteArrayOutputStream()
        val generator = PGPEncryptedDataGenerator(BcPGPDataEncryptorBuilder(PGPEncryptedData.AES_128).setWithIntegrityPacket(true).setSecureRandom(SecureRandom()))
        generator.addMethod(BcPublicKeyKeyEncryptionMethodGenerator(appKey))
        generator.open(out, compressed.size().toLong()).use { it.write(compressed.toByteArray()) }
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }
}
