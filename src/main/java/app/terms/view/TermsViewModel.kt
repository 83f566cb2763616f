/*
 * Loads terms and conditions from the Firestore TermsAndCondition collection and publishes them as
 * an Event through liveTerms. The field map of each document is passed through fromMap with a Gson
 * instance, and null results are skipped. On success, the list is cached in terms before posting.
 * On failure, a default-constructed TermsAndConditionRes is posted and the cache is left
 * unchanged.
 */
package app.terms.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.Event
import app.network.usecase.TermsAndConditionUseCase
import app.ui.base.AppViewModel
import app.util.fromMap
import com.garrovo.mspshop.model.ac.terms.TermsAndConditionRes
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import timber.log.Timber

class TermsViewModel(private val termsAndConditionUseCase: TermsAndConditionUseCase): AppViewModel() {

    private var terms: TermsAndConditionRes? = null

    private val termsLiveData = MutableLiveData<Event<TermsAndConditionRes>>()
    val liveTerms: LiveData<Event<TermsAndConditionRes>> = termsLiveData

    internal fun loadTerms() = fetchTerms()

    private fun fetchTerms() {
        // Every call issues a new query. The Task listeners are registered without an executor, so
        // they run on the main thread, where setting LiveData.value directly is allowed.
        Firebase.firestore.collection("TermsAndCondition")
            .get()
            .addOnSuccessListener {

                val resources = mutableListOf<TermsAndConditionRes.DataResource>()
                // Documents keep the order the query returns; no sorting is applied.
                for (postSnapshot in it) {

                    Timber.d("postSnapshot is: ${postSnapshot}")

                    val parser = Gson()
                    val newTerms = parser.fromMap(postSnapshot.data, TermsAndConditionRes.DataResource::class.java)

                    newTerms?.let { item ->
                        Timber.d("Value is: $item")
                        resources.add(item)
                    }
                }

                terms = TermsAndConditionRes(resources)
                // terms was assigned on the line above, so the non-null assertion cannot fail
                // here.
                termsLiveData.value = Event(terms!!)
            }
            .addOnFailureListener {
                Timber.d("Failed to read value. $it")
                termsLiveData.value = Event(TermsAndConditionRes())
            }

    }

    /**
     * Caches the given response and posts it as a new Event, the same two steps the success
     * listener performs.
     */
    private fun publishTerms(terms: TermsAndConditionRes) {
        this.terms = terms
        termsLiveData.value = Event(terms)
    }


}
