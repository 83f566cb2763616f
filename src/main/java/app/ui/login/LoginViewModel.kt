package app.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.Event
import app.network.usecase.LoginUseCase
import app.ui.base.AppViewModel
import app.util.PhoneUtils
import app.util.SessionStore
import com.garrovo.mspshop.model.ac.login.LoginRequest
import com.garrovo.mspshop.model.ac.login.LoginResponse

// ViewModel handling login business logic and state management
class LoginViewModel(
    private val loginUseCase: LoginUseCase
) : AppViewModel() {

    // Backing LiveData for login response
    private val mutableLoginResult = MutableLiveData<Event<LoginResponse>>()

    // Exposed immutable LiveData for UI observation
    val loginResult: LiveData<Event<LoginResponse>> = mutableLoginResult

    // Called when login API succeeds
    private fun handleLoginSuccess(result: LoginResponse) {
        setLoading(false) // stop loading indicator

        // Assigning value means the use-case callback must be delivered on the main thread.
        mutableLoginResult.value = Event(result) // emit success event
    }

    // Triggered from UI to perform login request
    fun login(mobileNo: String, countryCode: String, pass: String) {

        // Access session storage
        val sessionStore = getKoin().get<SessionStore>()

        // Prepare login request payload
        val request = LoginRequest(
            mobileNo = PhoneUtils.formatPhoneNumber(mobileNo),
            passcode = pass,
            deviceId = getHardwareId(),
            deviceToken = sessionStore.getDeviceToken() ?: "",
        )

        // Cleared in handleLoginSuccess on success; the failure path goes to handleFailure.
        setLoading(true) // show loading indicator

        // Execute login use case
        loginUseCase.invoke(request) { result ->
            result.fold(
                this::handleError,
                this::handleLoginSuccess
            )
        }
    }
}
