/*
 * Backs the mobile sign-in screen. Every change to mobileNumber is checked to set nextEnabled. The
 * continue action stores or clears the remembered number, normalizes the leading zero and sends a
 * verify request through the use case. A success is posted to verifyResult as a one-shot Event,
 * while a failure goes to the base class handleError. Navigation taps are emitted as VerifyEvent
 * values on events.
 */
package app.ui.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.date.addPrefix
import com.garrovo.mspshop.model.ac.verify.VerifyMobileLoginReq
import com.garrovo.mspshop.model.ac.verify.VerifyMobileLoginRes
import app.network.result.Event
import app.network.usecase.VerifyMobileLoginUseCase
import app.ui.base.AppViewModel
import app.util.AppConstants
import app.util.PhoneUtils
import app.util.SessionStore
import app.util.event.SingleEvents
import org.koin.core.component.get

class VerifyMobileViewModel(
    private val useCase: VerifyMobileLoginUseCase
) : AppViewModel() {

    private val mutableResult = MutableLiveData<Event<VerifyMobileLoginRes>>()
    val events = SingleEvents.create<VerifyEvent>()
    val mobileNumber = MutableLiveData("")
    val rememberNumber = MutableLiveData(false)
    val nextEnabled = MutableLiveData(false)


    var verifyResult: LiveData<Event<VerifyMobileLoginRes>> = mutableResult

    sealed class VerifyEvent {
        object Back : VerifyEvent()
        object Help : VerifyEvent()
        object Skip : VerifyEvent()
        object Cancel : VerifyEvent()
        data class ContinueFailed(val msg: String) : VerifyEvent()
    }

    init {
        // observeForever has no lifecycle owner, so validation runs for every value the number
        // ever holds, including the initial empty string, which leaves next disabled.
        mobileNumber.observeForever { validateMobileNumber(it) }
    }

    /**
     * Example: "0912345678" starts with 09 and has 10 characters, so next is enabled; "912345678"
     * starts with 9 and has 9, also enabled; "812345678" falls to the last branch and is disabled.
     */
    private fun validateMobileNumber(number: String) {
        if (number.startsWith("09")) {
            // case: normal number start with (0)
            nextEnabled.value = number.isNotEmpty() && number.length in 9..11
        } else if (number.startsWith("9")) {
            // case: number start without (0)
            nextEnabled.value = number.isNotEmpty() && number.length in 8..10
        } else {
            nextEnabled.value = false
        }
    }

    fun verifyMobileLogin(countryCode: String, mobileNo: String, deviceId: String) {
        val request = VerifyMobileLoginReq(
            mobileNo = PhoneUtils.formatPhoneNumber(mobileNo),
            deviceId = deviceId,
            mobileCountryCode = countryCode
        )
        setLoading(true)
        // The callback folds the result so a failure goes to handleError and a success to
        // handleVerifySuccess; only the success path here clears the loading flag.
        useCase.invoke(request) { it.fold(this::handleError, this::handleVerifySuccess) }
    }

    fun onMobileNumberInput(mobileNo: String) {
        // when user start input number, auto select remember
        this.mobileNumber.value = mobileNo
        this.rememberNumber.value = true
    }

    private fun handleVerifySuccess(result: VerifyMobileLoginRes) {
        setLoading(false)
        mutableResult.postValue(Event(result))
    }

    @Suppress("unused")
    fun onContinueClicked() {

        val phoneNumber = mobileNumber.value.orEmpty()

        if (phoneNumber.isBlank()) {
            events.postValue(VerifyEvent.ContinueFailed("Please enter mobile number."))
            return
        }

        // The session store is resolved from Koin at click time; an unchecked remember box saves
        // null so a previously stored number is dropped.
        val sessionStore: SessionStore = get()
        if (rememberNumber.value == true) {
            sessionStore.saveRememberedNumber(phoneNumber)
        } else {
            // Forget if user uncheck
            sessionStore.saveRememberedNumber(null)
        }

        // removePrefix strips at most one leading 0, so "0912..." and "912..." reach addPrefix in
        // the same form.
        val mobile = phoneNumber.removePrefix("0").addPrefix("0")
        verifyMobileLogin(AppConstants.MOBILE_COUNTRY_CODE, mobile, getHardwareId())
    }

    @Suppress("Unused")
    fun onBackClicked() {
        events.value = VerifyEvent.Back
    }

    @Suppress("Unused")
    fun onHelpClicked() {
        events.value = VerifyEvent.Help
    }

    @Suppress("Unused")
    fun onRetryClicked() {
        events.value = VerifyEvent.Cancel
    }

    @Suppress("Unused")
    fun onSkipClicked() {
        events.value = VerifyEvent.Skip
    }
}
