/*
 * Backs the passcode screens: it sends set-passcode, set-new-passcode and login requests through
 * injected use cases and publishes each outcome as an Event on its own LiveData. Each request
 * method hands its use case a callback that folds the result, sending failures to handleError and
 * successes to a private handler that sets the matching value. Views read results only through the
 * getters, which return read-only LiveData views of the mutable fields. Typed digits travel the
 * same way through publishDigit.
 */
package app.auth.passcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.Event
import app.network.usecase.LoginUseCase
import app.network.usecase.SetNewPasscodeUseCase
import app.network.usecase.SetPasscodeUseCase
import app.ui.base.AppViewModel
import app.util.PhoneUtils
import app.util.SessionStore
import com.garrovo.mspshop.model.ac.login.LoginRequest
import com.garrovo.mspshop.model.ac.login.LoginResponse
import com.garrovo.mspshop.model.ac.passcode.SetNewPasscodeReq
import com.garrovo.mspshop.model.ac.passcode.SetNewPasscodeRes
import com.garrovo.mspshop.model.api.passcode.SetPasscodeRequest
import com.garrovo.mspshop.model.api.passcode.SetPasscodeResponse

class PasscodeViewModel(
    private val setPasscodeUseCase: SetPasscodeUseCase,
    private val setNewPasscodeUseCase: SetNewPasscodeUseCase,
    private val loginUseCase: LoginUseCase
) : AppViewModel() {

    /**
     * Each result has a private mutable holder written only inside this class, plus a LiveData
     * alias of it that the matching getter returns.
     */
    private val setPasscodeResult = MutableLiveData<Event<SetPasscodeResponse>>()
    private val setPasscodeLiveData: LiveData<Event<SetPasscodeResponse>> =
        setPasscodeResult

    private var setNewPasscodeResult = MutableLiveData<Event<SetNewPasscodeRes>>()
    private val setNewPasscodeLiveData: LiveData<Event<SetNewPasscodeRes>> =
        setNewPasscodeResult

    private val loginResult = MutableLiveData<Event<LoginResponse>>()
    private val loginLiveData: LiveData<Event<LoginResponse>> = loginResult

    private val digitResult = MutableLiveData<Event<String>>()
    private val digitLiveData: LiveData<Event<String>> = digitResult

    private fun handleSetNewPasscodeSuccess(res: SetNewPasscodeRes) {
        setNewPasscodeResult.value = Event(res)
    }

    private fun handleSetPasscodeFailure(error: Throwable) {
        // A set-passcode failure also resets this LiveData to null before the shared error
        // handling, so its observers receive null; the other two flows leave their values
        // untouched on failure.
        setPasscodeResult.value = null
        handleError(error)
    }

    private fun handleSetPasscodeSuccess(response: SetPasscodeResponse) {
        setPasscodeResult.value = Event(response)
    }

    private fun handleLoginSuccess(response: LoginResponse) {
        // Clears the loading flag that login raises before sending the request.
        setLoading(false)
        loginResult.value = Event(response)
    }

    fun publishDigit(digit: String) {
        digitResult.value = Event(digit)
    }

    fun getLoginLiveData(): LiveData<Event<LoginResponse>> = loginLiveData

    fun getDigitLiveData(): LiveData<Event<String>> = digitLiveData

    fun getSetNewPasscodeLiveData(): LiveData<Event<SetNewPasscodeRes>> = setNewPasscodeLiveData

    fun getSetPasscodeLiveData(): LiveData<Event<SetPasscodeResponse>> = setPasscodeLiveData

    /** Actions **/
    fun setPasscode(req: SetPasscodeRequest) {
        setPasscodeUseCase.invoke(req) {
            it.fold(::handleSetPasscodeFailure, ::handleSetPasscodeSuccess)
        }
    }

    fun setNewPasscode(req: SetNewPasscodeReq) {
        setNewPasscodeUseCase.invoke(req) {
            it.fold(::handleError, ::handleSetNewPasscodeSuccess)
        }
    }

    fun login(mobileNo: String, countryCode: String, pass: String) {
        // SessionStore is looked up from Koin on every call rather than injected through the
        // constructor.
        val sessionStore = getKoin().get<SessionStore>()
        // With no stored push token, an empty one is sent instead of null.
        val deviceToken = sessionStore.getDeviceToken() ?: ""
        val request = LoginRequest(
            PhoneUtils.formatPhoneNumber(mobileNo),
            pass,
            getHardwareId(),
            deviceToken
        )
        // Loading is raised just before the call; in this class only handleLoginSuccess lowers it.
        setLoading(true)
        loginUseCase.invoke(request) {
            it.fold(::handleError, ::handleLoginSuccess)
        }
    }
}
