/*
 * Base class for the network tests, run under Robolectric. Each test starts a BackendStandIn
 * server, takes its use cases from the running app's Koin graph, and tears both down afterwards.
 * Use cases answer through a callback, so result() invokes one and pumps the main looper with
 * waitUntil until an answer arrives there. value() and code() then unwrap the Either into either
 * the success value or the error code a screen would show, and login and verifyByOtp build on
 * result() for common set-up steps.
 */
package app.network

import android.os.Looper
import app.network.result.Either
import app.network.usecase.GenerateOtpUseCase
import app.network.usecase.LoginUseCase
import app.network.usecase.VerifyOtpUseCase
import app.state.mapping.BaseUseCase
import app.ui.base.AppViewModel
import com.garrovo.mspshop.model.ac.login.LoginRequest
import com.garrovo.mspshop.model.ac.login.LoginResponse
import com.garrovo.mspshop.model.ac.otp.GenerateOTPReq
import com.garrovo.mspshop.model.ac.verify.VerifyOTPRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import java.time.Duration

/**
 * Runs the app's use cases, as Koin wires them in the started app, against a fresh back-end
 * stand-in on a free port.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StandInNetworkTest : KoinComponent {

    lateinit var server: BackendStandIn

    @Before
    fun startStandIn() {
        // A new server for each test keeps data changed by one test out of the next.
        server = BackendStandIn.start()
    }

    @After
    fun stopStandIn() {
        server.stop()
        // stopKoin drops the graph the app started, so the next test's application can start a new
        // one.
        stopKoin()
    }

    /**
     * The reified type argument alone picks the binding from Koin.
     */
    inline fun <reified U : BaseUseCase<*, *>> useCase(): U = get()

    /** Invokes the use case as a view model does and waits for the result, which must come on the main thread. */
    fun <P, T> BaseUseCase<P, T>.result(params: P): Either<Throwable, T> {
        var result: Either<Throwable, T>? = null
        // Answers delivered off the main thread are ignored, so a use case that calls back on a
        // worker thread ends in a timeout rather than a pass.
        invoke(params) { if (Looper.myLooper() == Looper.getMainLooper()) result = it }
        waitUntil("a result on the main thread from ${javaClass.simpleName}") { result != null }
        // waitUntil returns only once result is set, so the !! cannot fail here.
        return result!!
    }

    /** Lets the main looper, its delayed posts included, run until the condition holds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // Ten seconds of wall time, and the condition is checked before each pump, so one that
        // already holds never sleeps.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(5)
            // Each round sleeps 5 ms for worker threads and then moves the main looper's clock 20
            // ms ahead, which runs posts delayed by up to that much.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * A Left fails the test with its throwable as the cause, so the report shows the real failure.
     */
    fun <T> Either<Throwable, T>.value(): T = when (this) {
        is Either.Right -> b
        is Either.Left -> throw AssertionError("failed: $a", a)
    }

    /** The code screens branch on: the description of the ErrorDetail a view model makes of the failure. */
    fun Either<Throwable, *>.code(): String? {
        // code() expects a Left, because on a Right the cast below throws ClassCastException.
        val viewModel = object : AppViewModel() {}
        viewModel.handleError((this as Either.Left<Throwable>).a)
        // This is null when handleError posted nothing.
        return viewModel.errorLiveData.value?.content?.description
    }

    fun login(mobileNo: String = MERCHANT, passcode: String = PASSCODE, deviceId: String = DEVICE): Either<Throwable, LoginResponse> =
        useCase<LoginUseCase>().result(LoginRequest(mobileNo, passcode, deviceId, "push-token"))

    /** Requests an OTP for the number and verifies it, as the OTP screen does; returns the verification id. */
    fun verifyByOtp(mobileNo: String): String {
        val prefix = useCase<GenerateOtpUseCase>().result(GenerateOTPReq("EN", mobileNo)).value().otpPrefix!!
        // The server keeps each OTP as prefix-dash-code, and only the part after the first dash is
        // typed, as a user would.
        val code = server.otpFor(mobileNo)!!.substringAfter("-")
        return useCase<VerifyOtpUseCase>().result(VerifyOTPRequest(mobileNo, otpPrefix = prefix, otp = code)).value().otpVerificationId!!
    }

    /**
     * MERCHANT logs in with PASSCODE on DEVICE by default, and CUSTOMER_ID and WALLET are the ids
     * its wallet calls use.
     */
    companion object {
        const val MERCHANT = "09790000001"
        const val PASSCODE = "123456"
        const val DEVICE = "test-device-1"
        const val CUSTOMER_ID = "10001"
        const val WALLET = "WU10001"
        const val NO_PASSCODE = "09790000002"
    }
}
