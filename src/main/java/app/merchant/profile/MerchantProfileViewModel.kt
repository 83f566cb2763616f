/*
 * Sends a merchant profile registration request through the injected use case and reports the
 * outcome: a success response is wrapped in an Event and set on result, while a failure goes to
 * the base class's handleError.
 */
package app.merchant.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.Event
import app.network.usecase.RegisterMerchantProfileUseCase
import app.ui.base.AppViewModel
import com.garrovo.mspshop.model.ac.merchant.RegisterMerchantProfileReq
import com.garrovo.mspshop.model.ac.merchant.RegisterMerchantProfileRes

class MerchantProfileViewModel(
    private val merchantProfileUseCase: RegisterMerchantProfileUseCase,
) : AppViewModel() {

    private val _result = MutableLiveData<Event<RegisterMerchantProfileRes>>()
    val result: LiveData<Event<RegisterMerchantProfileRes>> = _result

    fun submitProfile(req: RegisterMerchantProfileReq) {
        merchantProfileUseCase(req) {
            // By their parameter types, the first function given to fold handles the failure side
            // and the second handles the success side.
            it.fold(::handleFailure, ::handleProfileSuccess)
        }
    }

    private fun handleProfileSuccess(response: RegisterMerchantProfileRes) {
        // This uses setValue rather than postValue, so LiveData requires the use case callback to
        // arrive on the main thread.
        _result.value = Event(response)
    }

    private fun handleFailure(failure: Throwable) = handleError(throwable = failure)
}
