/*
 * Holds the state for the passcode change screen. Digits are pushed in through postNumber and come
 * back out of numberResult. A change request goes through the use case, and its success is
 * published on passcodeChangeResult. Values are posted wrapped in Event, and errors go to the
 * inherited handleError.
 */
package app.passcode.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.Event
import app.network.usecase.ChangePasscodeUseCase
import app.ui.base.AppViewModel
import com.garrovo.mspshop.model.ac.passcode.ChangePasscodeRequest
import com.garrovo.mspshop.model.ac.passcode.ChangePasscodeResponse

class ChangePasscodeViewModel(
    private val changePasscodeUseCase: ChangePasscodeUseCase
) : AppViewModel() {

    private val mutablePasscodeChange = MutableLiveData<Event<ChangePasscodeResponse>>()

    /**
     * Written only through postNumber and exposed read-only as numberResult.
     */
    private val mutableNumberResult = MutableLiveData<Event<String>>()
    val numberResult: LiveData<Event<String>>
        get() = mutableNumberResult

    val passcodeChangeResult: LiveData<Event<ChangePasscodeResponse>>
        get() = mutablePasscodeChange

    private fun handleSuccessChangePasscode(response: ChangePasscodeResponse) {
        mutablePasscodeChange.postValue(Event(response))
    }

    /**
     * postValue delivers on the main thread; if several values are posted before it runs, only the
     * latest is dispatched.
     */
    fun postNumber(number: String) {
        mutableNumberResult.postValue(Event(number))
    }

    /**
     * The customer id comes from the logged-in session, so this needs a completed login.
     */
    fun changePasscode(recentPasscode: String, newPasscode: String) {
        val request = ChangePasscodeRequest(
                sessions.loginRes.customerId.toString(),
                recentPasscode,
                newPasscode
        )
        // fold sends a failure to handleError and a success to handleSuccessChangePasscode.
        changePasscodeUseCase(request) {
            it.fold(this::handleError, this::handleSuccessChangePasscode)
        }
    }
}
