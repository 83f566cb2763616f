package app.network

import android.os.Looper
import app.network.result.Either
import app.network.usecase.LoginUseCase
import app.state.mapping.BaseUseCase
import app.ui.base.AppViewModel
import com.garrovo.mspshop.model.ac.login.LoginRequest
import com.garrovo.mspshop.model.ac.login.LoginResponse
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/**
 * Runs the app's use cases, as Koin wires them in the started app, against a fresh back-end
 * stand-in on a free port.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StandInNetworkTest : KoinComponent {

    lateinit var server: BackendStandIn

    @Before
    fun startStandIn() {
        server = BackendStandIn.start()
    }

    @After
    fun stopStandIn() {
        server.stop()
        stopKoin()
    }

    inline fun <reified U : BaseUseCase<*, *>> useCase(): U = get()

    /** Invokes the use case as a view model does and waits for the result, which must come on the main thread. */
    fun <P, T> BaseUseCase<P, T>.result(params: P): Either<Throwable, T> {
        var result: Either<Throwable, T>? = null
        invoke(params) { if (Looper.myLooper() == Looper.getMainLooper()) result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result ?: throw AssertionError("no result on the main thread from ${javaClass.simpleName}")
    }

    fun <T> Either<Throwable, T>.value(): T = when (this) {
        is Either.Right -> b
        is Either.Left -> throw AssertionError("failed: $a", a)
    }

    /** The code screens branch on: the description of the ErrorDetail a view model makes of the failure. */
    fun Either<Throwable, *>.code(): String? {
        val viewModel = object : AppViewModel() {}
        viewModel.handleError((this as Either.Left<Throwable>).a)
        return viewModel.errorLiveData.value?.content?.description
    }

    fun login(mobileNo: String = MERCHANT, passcode: String = PASSCODE, deviceId: String = DEVICE): Either<Throwable, LoginResponse> =
        useCase<LoginUseCase>().result(LoginRequest(mobileNo, passcode, deviceId, "push-token"))

    companion object {
        const val MERCHANT = "09790000001"
        const val PASSCODE = "123456"
        const val DEVICE = "test-device-1"
        const val CUSTOMER_ID = "10001"
        const val WALLET = "WU10001"
        const val NO_PASSCODE = "09790000002"
    }
}
