/*
 * Runs the OTP and passcode login calls and publishes their outcomes as LiveData. Each public
 * entry point formats the phone number, builds a request, turns loading on and passes the request
 * to its use case with a callback. That callback folds the result into a failure or success
 * handler. Success handlers turn loading off and post the response wrapped in an Event. Login
 * failures become an ErrorDetail on errorResult, while OTP failures go through the inherited
 * handleError.
 */
package app.auth.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.error.ErrorDetail
import app.network.result.Event
import app.network.usecase.GenerateOtpUseCase
import app.network.usecase.LoginUseCase
import app.network.usecase.VerifyOtpUseCase
import app.ui.base.AppViewModel
import app.util.AppConstants
import app.util.PhoneUtils
import app.util.SessionStore
import com.garrovo.mspshop.model.ac.login.LoginRequest
import com.garrovo.mspshop.model.ac.login.LoginResponse
import com.garrovo.mspshop.model.ac.otp.GenerateOTPReq
import com.garrovo.mspshop.model.ac.otp.GenerateOTPRes
import com.garrovo.mspshop.model.ac.verify.VerifyOTPRequest
import com.garrovo.mspshop.model.ac.verify.VerifyOTPResponse
import com.garrovo.mspshop.network.exception.ServiceException
import com.garrovo.mspshop.network.exception.ServiceIOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException

class OtpLoginViewModel(
    private val otpUseCase: GenerateOtpUseCase,
    private val verifyOTPUseCase: VerifyOtpUseCase,
    private val loginUseCase: LoginUseCase
) : AppViewModel() {

    private val mutableOtpResult = MutableLiveData<Event<GenerateOTPRes>>()
    var otpResult: LiveData<Event<GenerateOTPRes>> = mutableOtpResult

    private val mutableVerifyResult = MutableLiveData<Event<VerifyOTPResponse>>()
    var verifyResult: LiveData<Event<VerifyOTPResponse>> = mutableVerifyResult

    /**
     * Unlike the other result streams, this one has a nullable element type.
     */
    private val mutableLoginResult = MutableLiveData<Event<LoginResponse>?>()
    val loginResult: LiveData<Event<LoginResponse>?> = mutableLoginResult

    private val mutableErrorResult = MutableLiveData<Event<ErrorDetail?>>()
    val errorResult: LiveData<Event<ErrorDetail?>> = mutableErrorResult

    /**
     * Adapter that lets requestOtp pass a function reference to fold.
     */
    private fun handleOTPSuccess(it: GenerateOTPRes) = onOtpSuccess(it)
    private fun onOtpSuccess(res: GenerateOTPRes) {
        setLoading(false)
        mutableOtpResult.postValue(Event(res))
    }

    /**
     * Also used for verify failures: after handleError, it posts null to verifyResult, so
     * observers of verifyResult receive null rather than an Event.
     */
    private fun onOtpFailure(e: Throwable) {
        handleError(e)
        mutableVerifyResult.postValue(null)
    }

    private fun handleVerifyOTPSuccess(it: VerifyOTPResponse) = onVerifySuccess(it)
    private fun onVerifySuccess(response: VerifyOTPResponse) {
        setLoading(false)
        mutableVerifyResult.postValue(Event(response))
    }

    private fun handleVerifyOTPFail(it: Throwable) = onOtpFailure(it)

    private fun handleFailure(it: Throwable) = handleError(it)

    private fun handleLoginSuccess(it: LoginResponse) = onLoginSuccess(it)

    private fun onLoginSuccess(response: LoginResponse) {
        setLoading(false)
        mutableLoginResult.postValue(Event(response))
    }

    private fun handleLoginFail(it: Throwable) {
        setLoading(false)
        postLoginError(it)
    }

    private fun postLoginError(e: Throwable) {
        // Service exceptions build their own ErrorDetail. Timeouts and TLS handshake failures keep
        // the localized message and get description Z99. Any other error keeps only its message
        // and cause.
        val resultError = when (e) {
            is ServiceException -> ErrorDetail(e)
            is ServiceIOException -> ErrorDetail(e)

            is SocketTimeoutException, is SSLHandshakeException -> {
                ErrorDetail(e.localizedMessage, e).apply {
                    description = "Z99"
                }
            }

            else -> ErrorDetail(e.localizedMessage, e)
        }

        // postValue may be called from any thread, so this works on whichever thread the use case
        // callback runs.
        mutableErrorResult.postValue(Event(resultError))

    }

    fun login(mobileNo: String, pass: String) {

        // SessionStore is resolved from Koin on each call instead of being injected, and a missing
        // device token is sent as an empty string.
        val sessionStore: SessionStore = getKoin().get<SessionStore>()
        val phone = PhoneUtils.formatPhoneNumber(mobileNo)
        val request = LoginRequest(
            phone,
            passcode = pass,
            deviceId = getHardwareId(),
            deviceToken = sessionStore.getDeviceToken() ?: ""
        )

        setLoading(true)
        // fold calls the first handler with the failure and the second with the success value.
        loginUseCase.invoke(request) {
            it.fold(::handleLoginFail, ::handleLoginSuccess)
        }
    }

    fun verifyOtp(mobileNo: String, prefix: String, otpValue: String) {
        setLoading(true)
        val phone = PhoneUtils.formatPhoneNumber(mobileNo)
        // Verification sends the formatted phone, the OTP prefix and value, and the fixed country
        // code from AppConstants.
        val reqVerify = VerifyOTPRequest(
            phone,
            otpPrefix = prefix,
            otp = otpValue,
            mobileCountryCode = AppConstants.MOBILE_COUNTRY_CODE
        )
        verifyOTPUseCase.invoke(reqVerify) {
            it.fold(::handleVerifyOTPFail, ::handleVerifyOTPSuccess)
        }
    }

    fun requestOtp(mobileNo: String) {
        setLoading(true)
        val phone = PhoneUtils.formatPhoneNumber(mobileNo)
        // The request carries AppConstants.LANG_CODE_EN_UPPER and the formatted phone, and its
        // failures only go through handleError.
        val reqOtp = GenerateOTPReq(AppConstants.LANG_CODE_EN_UPPER, phone)
        otpUseCase.invoke(reqOtp) {
            it.fold(::handleFailure, ::handleOTPSuccess)
        }
    }


}
