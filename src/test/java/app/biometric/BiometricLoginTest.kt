package app.biometric

import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.os.Build
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.hardware.biometrics.BiometricPrompt as FrameworkPrompt
import android.view.View
import androidx.biometric.BiometricPrompt
import app.auth.AuthJobTest
import app.auth.flow.LoginStage
import app.auth.flow.PasscodeFragment
import app.util.SessionStore
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.api.Sessions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.util.ReflectionHelpers

/**
 * Tests fingerprint login on a phone with a secure keyguard, the fingerprint feature, and a
 * BiometricManager that reports it can authenticate. A first passcode login with fingerprint login
 * enabled must store an encrypted passcode. A later passcode screen then shows the fingerprint
 * area and opens the system prompt. The test completes that prompt by calling the app's own
 * callback with a decrypt cipher from BiometricHandler. Other tests cover a restart, logout hiding
 * the option, the API 23 path, and the message shown when there is no screen lock.
 */
class BiometricLoginTest : AuthJobTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A phone with a screen lock and an enrolled fingerprint. */
    private fun fingerprintPhone() {
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    @Test
    fun anEnabledFingerprintLogsInWithTheStoredPasscode() {
        fingerprintPhone()
        get<SessionStore>().setFingerprintLoginEnabled(true)
        val first = passcodeScreen(LoginStage.LOGIN)
        first.waitFor<PasscodeFragment>().keys(PASSCODE)
        waitForHome(first)
        // SessionStore must now hold the encrypted passcode that the second login decrypts.
        assertFalse(get<SessionStore>().getEncryptedPasscode().isNullOrEmpty())

        val activity = passcodeScreen(LoginStage.LOGIN)
        val passcode = activity.waitFor<PasscodeFragment>()
        assertEquals(View.VISIBLE, passcode.requireView().findViewById<View>(R.id.layoutFingerPrint).visibility)
        waitUntil("the prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // The sensor accepts the finger: the phone's prompt hands the app's callback its unlocked cipher.
        val cipher = BiometricHandler(app, null).getDecryptCipher()!!
        // The prompt's callback is called directly with a result that carries the cipher, standing
        // in for a finger the sensor accepted.
        promptCallback().onAuthenticationSucceeded(authenticated(FrameworkPrompt.CryptoObject(cipher)))
        waitForHome(activity)
    }

    @Test
    fun afterARestartTheNumberThatStoredItIsOfferedTheFingerprint() {
        fingerprintPhone()
        get<SessionStore>().setFingerprintLoginEnabled(true)
        passcodeScreen(LoginStage.LOGIN).let { it.waitFor<PasscodeFragment>().keys(PASSCODE); waitForHome(it) }
        restartApp()
        val activity = passcodeScreen(LoginStage.LANDING_LOGIN)
        assertEquals(View.VISIBLE, activity.waitFor<PasscodeFragment>().requireView().findViewById<View>(R.id.layoutFingerPrint).visibility)
        waitUntil("the prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        promptCallback().onAuthenticationSucceeded(authenticated(FrameworkPrompt.CryptoObject(BiometricHandler(app, null).getDecryptCipher()!!)))
        waitForHome(activity)

        // Clearing Sessions is the logout. After the next restart the fingerprint area is
        // INVISIBLE even though fingerprint login was enabled before.
        get<Sessions>().clear() // Logout
        restartApp()
        val afterLogout = passcodeScreen(LoginStage.LANDING_LOGIN).waitFor<PasscodeFragment>()
        assertEquals(View.INVISIBLE, afterLogout.requireView().findViewById<View>(R.id.layoutFingerPrint).visibility)
    }

    @Test
    fun apiLevel23OffersTheFingerprint() {
        fingerprintPhone()
        // Also gives FingerprintManager hardware and one enrolled fingerprint for the API 23
        // check.
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply { setIsHardwareDetected(true); setDefaultFingerprints(1) }
        val activity = launch(android.app.Activity::class.java)
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is overwritten by reflection so canUseBiometric sees API 23 (M). The finally
        // puts the real level back, so later tests are not affected.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.M)
        try {
            assertTrue(BiometricHandler(app, null).canUseBiometric(activity).isSuccess)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    /** A new process: Koin and the session start again, the stored preferences stay. */
    private fun restartApp() {
        // Koin is stopped before onCreate starts it again, because starting it while it is already
        // running fails.
        stopKoin()
        app.onCreate()
    }

    @Test
    fun withoutAScreenLockTheFingerprintTapExplains() {
        get<SessionStore>().setFingerprintLoginEnabled(true)
        // fingerprintPhone is not called here, so the keyguard is not secure. The saved "stored"
        // value only makes a passcode present.
        get<SessionStore>().saveEncryptedPasscode("stored")
        login().value()
        val passcode = passcodeScreen(LoginStage.LOGIN).waitFor<PasscodeFragment>()
        passcode.click(R.id.layoutFingerPrint)
        waitForDialogMessage(string(R.string.lock_screen_security_not_enabled))
    }

    /** The callback the app's BiometricPrompt handed to the phone's prompt (Robolectric's shadow keeps it). */
    private fun promptCallback(): FrameworkPrompt.AuthenticationCallback {
        // Reads the shadow's private static session, then that session's private callback field,
        // by reflection.
        val session = ShadowBiometricPrompt::class.java.getDeclaredField("currentAuthenticateSession").apply { isAccessible = true }.get(null)
        return session.javaClass.getDeclaredField("callback").apply { isAccessible = true }.get(session) as FrameworkPrompt.AuthenticationCallback
    }

    private fun authenticated(crypto: FrameworkPrompt.CryptoObject): FrameworkPrompt.AuthenticationResult =
        FrameworkPrompt.AuthenticationResult::class.java.getDeclaredConstructor(FrameworkPrompt.CryptoObject::class.java, Int::class.java).let {
            it.isAccessible = true
            it.newInstance(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        }
}
