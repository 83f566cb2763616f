/*
 * Asks the terms use case for the terms on each loadTerms call and publishes a success on terms
 * inside an Event. A failure goes to handleError from AppViewModel and leaves terms unchanged.
 */
package app.ui.register.terms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.Event
import app.network.usecase.TermsAndConditionUseCase
import app.ui.base.AppViewModel
import com.garrovo.mspshop.model.ac.terms.TermsAndConditionRes

/**
 * Loads the terms a new merchant accepts before registering. Failures go to the base error handling.
 */
class TermsAndConditionsViewModel(
    private val termsAndConditionUseCase: TermsAndConditionUseCase
) : AppViewModel() {

    private val mutableTerms = MutableLiveData<Event<TermsAndConditionRes>>()
    val terms: LiveData<Event<TermsAndConditionRes>> = mutableTerms

    fun loadTerms() {
        termsAndConditionUseCase.invoke(Unit) {
            it.fold(::handleError, ::handleTermsSuccess)
        }
    }

    private fun handleTermsSuccess(res: TermsAndConditionRes) {
        // Assigning value rather than posting it means the use case must call back on the main
        // thread.
        mutableTerms.value = Event(res)
    }
}
