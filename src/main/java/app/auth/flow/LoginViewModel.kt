/*
 * Runs the login screen's network calls. Each public request method builds a request, turns
 * loading on, and calls its use case; the callback result is folded into either the inherited
 * error handler or a private success handler. Success handlers wrap the response in an Event and
 * post it to a private MutableLiveData, which the screen observes through a read-only LiveData
 * getter. Digit entry is posted the same way, with no network call.
 */
package app.auth.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.Event
import app.network.usecase.LoginUseCase
import app.network.usecase.VerifyMobileLoginUseCase
import app.network.usecase.VerifyPasscodeUseCase
import app.ui.base.AppViewModel
import app.util.AppConstants
import app.util.PhoneUtils
import app.util.SessionStore
import com.garrovo.mspshop.model.ac.login.LoginRequest
import com.garrovo.mspshop.model.ac.login.LoginResponse
import com.garrovo.mspshop.model.ac.passcode.VerifyPasscodeRequest
import com.garrovo.mspshop.model.ac.passcode.VerifyPasscodeResponse
import com.garrovo.mspshop.model.ac.verify.VerifyMobileLoginReq
import com.garrovo.mspshop.model.ac.verify.VerifyMobileLoginRes

class LoginViewModel(
    private val loginUseCase: LoginUseCase,
    private val verifyPasscodeUseCase: VerifyPasscodeUseCase,
    private val verifyMobileLoginUseCase: VerifyMobileLoginUseCase
) : AppViewModel() {

    /**
     * Only this class writes to the mutable holder; observers get the read-only LiveData view
     * below.
     */
    private val passcodeResult = MutableLiveData<Event<VerifyPasscodeResponse>>()
    val passcodeLiveData: LiveData<Event<VerifyPasscodeResponse>>
        get() = passcodeResult

    private val mobileLoginResult = MutableLiveData<Event<VerifyMobileLoginRes>>()
    val mobileLoginLiveData: LiveData<Event<VerifyMobileLoginRes>>
        get() = mobileLoginResult

    private val loginResult = MutableLiveData<Event<LoginResponse>>()
    val loginLiveData: LiveData<Event<LoginResponse>>
        get() = loginResult

    private val enteredDigit = MutableLiveData<Event<String>>()
    val digitLiveData: LiveData<Event<String>>
        get() = enteredDigit

    /**
     * Utility functions
     */
    private fun handleLoginSuccess(response: LoginResponse) {

        setLoading(false)
        loginResult.value = Event(response)
    }

    private fun handleVerifySuccess(response: VerifyPasscodeResponse) {

        setLoading(false)
        passcodeResult.value = Event(response)
    }

    /**
     * An overload of the handler above: a fold callback is matched to one of them by its response
     * type.
     */
    private fun handleVerifySuccess(res: VerifyMobileLoginRes){
        mobileLoginResult.value = Event(res)
    }
    /**
     * End utility functions
     */


    /**
     * Public functions
     */

    fun verifyPasscode(pass: String) {
       val request = VerifyPasscodeRequest(
            passcode = pass
        )
        setLoading(true)
        // The lambda gets the use case result, and fold sends its failure side to handleError and
        // its success side to the overload that takes VerifyPasscodeResponse.
        verifyPasscodeUseCase.invoke(params = request) {
            it.fold(
                ::handleError,
                ::handleVerifySuccess
            )
        }
    }

    fun verifyMobileLogin(mobileNo:String,deviceId: String){
        // The arguments are positional: the formatted phone number, the device id, an empty
        // string, then the fixed country code from AppConstants.
        val req = VerifyMobileLoginReq(
            PhoneUtils.formatPhoneNumber(mobileNo),
            deviceId,
            "",
            AppConstants.MOBILE_COUNTRY_CODE
        )
        setLoading(true)
        verifyMobileLoginUseCase.invoke(params = req) {
            it.fold(
                ::handleError,
                ::handleVerifySuccess
            )
        }
    }

    /**
     * The digit is posted as given, with no length or format check.
     */
    fun enterDigit(digit: String) {
        enteredDigit.value = Event(digit)
    }

    fun login(mobileNo: String, countryCode: String, pass: String) {
        // The store is looked up from Koin on each call, and a missing device token is sent as an
        // empty string.
        val sessionStore = getKoin().get<SessionStore>()
        val request = LoginRequest(
            mobileNo = PhoneUtils.formatPhoneNumber(mobileNo),
            passcode = pass,
            deviceId = getHardwareId(),
            deviceToken = sessionStore.getDeviceToken() ?: ""
        )
        setLoading(true)
        loginUseCase.invoke(params = request) {
            it.fold(
                ::handleError,
                ::handleLoginSuccess
            )
        }
    }
}
