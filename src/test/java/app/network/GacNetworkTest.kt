/*
 * Checks the GAC gateway path through the app's Koin graph against the server that
 * StandInNetworkTest starts. The OAuth use case must leave its access token in Sessions, and the
 * register repository must carry a request through and back. Both PGP helpers must also produce
 * integrity-protected messages that fail to decrypt once one bit is flipped. The last test swaps
 * PgpCipher's public key, which is shared state, and puts it back in a finally block so that later
 * encryption in the same process still goes to the gateway key.
 */
package app.network

import app.network.repository.gac.GacRegisterRepository
import app.network.usecase.OAuthUseCase
import app.util.PgpCipher
import app.util.PgpHelper
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.model.api.oauth.OAuthRequest
import com.garrovo.mspshop.model.api.register.RegisterRequestGAC
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.spongycastle.bcpg.ArmoredInputStream
import org.spongycastle.bcpg.ArmoredOutputStream
import org.spongycastle.openpgp.PGPEncryptedDataList
import org.spongycastle.openpgp.PGPException
import org.spongycastle.openpgp.PGPObjectFactory
import org.spongycastle.openpgp.PGPPublicKeyEncryptedData
import org.spongycastle.openpgp.operator.bc.BcKeyFingerprintCalculator

/** The GAC gateway: client-credentials token and the PGP-wrapped register. */
class GacNetworkTest : StandInNetworkTest() {

    @Test
    fun oauthTokenIsStoredInTheSession() {
        // value() fails the test on a Left, so the token compared below always comes from a
        // successful answer.
        val response = useCase<OAuthUseCase>().result(OAuthRequest()).value()
        assertEquals(response.access_token, get<Sessions>().acToken)
    }

    @Test
    fun registerTravelsEncryptedBothWays() {
        // register suspends, so runBlocking holds the test until its result is back.
        val result = runBlocking { get<GacRegisterRepository>().register(RegisterRequestGAC()) }
        assertNotNull(result.data)
    }

    /** Flipping the last byte changes only the integrity packet's hash, which decryption must check. */
    private fun ByteArray.tampered() = copyOf().also { it[lastIndex] = (last().toInt() xor 1).toByte() }

    @Test
    fun messagesCarryAnIntegrityPacketAndTamperedOnesAreRefused() {
        // A message to the app's own key, as the gateway's answers are (app-public.gpg is its public half).
        val gatewayKey = PgpCipher.publicKeyBytes
        PgpCipher.publicKeyBytes = File("stubs/backend/standin/app-public.gpg").readBytes()
        // The finally restores the gateway key even if encrypt throws, because publicKeyBytes is
        // read by every later PgpCipher.encrypt.
        val message = try { Base64.getDecoder().decode(PgpCipher.encrypt("paid")) } finally { PgpCipher.publicKeyBytes = gatewayKey }
        // encrypt answers in Base64, so the raw bytes are parsed here, and the first object must
        // be the encrypted-data list that carries the session key.
        val list = PGPObjectFactory(message, BcKeyFingerprintCalculator()).nextObject() as PGPEncryptedDataList
        // isIntegrityProtected holds only for the integrity-protected packet kind, whose trailing
        // hash tampered() corrupts.
        assertTrue((list.get(0) as PGPPublicKeyEncryptedData).isIntegrityProtected)
        assertEquals("paid", PgpCipher.decrypt(Base64.getEncoder().encodeToString(message)))
        // PgpCipher reports the failed check by returning null, while PgpHelper below throws
        // PGPException.
        assertNull(PgpCipher.decrypt(Base64.getEncoder().encodeToString(message.tampered())))

        // PgpHelper works on a key ring made here under the passphrase secret, so it needs no key
        // file, and both halves are set before it encrypts or decrypts.
        val keys = PgpHelper.generateKeyRing("secret".toCharArray())
        PgpHelper.setPublicKey(PgpHelper.exportPublicKeyRing(keys))
        PgpHelper.setPrivateKey(PgpHelper.exportSecretKeyRing(keys))
        val armored = PgpHelper.encrypt("paid")
        assertEquals("paid", PgpHelper.decrypt(armored, "secret"))
        // The message is dearmored, its last byte is flipped and it is armored again, so the
        // tampered copy reaches decrypt in the same ASCII-armored form that encrypt produced.
        val tampered = ByteArrayOutputStream().also { out ->
            ArmoredOutputStream(out).use { it.write(ArmoredInputStream(armored.byteInputStream()).readBytes().tampered()) }
        }.toString()
        assertThrows(PGPException::class.java) { PgpHelper.decrypt(tampered, "secret") }
    }
}
