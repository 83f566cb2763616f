/*
 * Builds the NRC state and district pick lists from a bundled JSON asset, joins the picked parts
 * into one NRC string, and sends customer verification. Each list method parses the asset again on
 * every call. Verification results reach observers through result; failures go to the inherited
 * handleError.
 */
package app.id.mapping

import android.content.Context
import androidx.lifecycle.LiveData
import com.garrovo.mspshop.model.ac.verify.VerificationCustomerReq
import com.garrovo.mspshop.model.ac.verify.VerificationCustomerRes
import com.garrovo.mspshop.model.local.register.NrcModel
import app.network.result.Event
import app.network.usecase.VerifyCustomerUseCase
import app.ui.base.AppViewModel
import app.util.AppConstants
import app.util.NetworkUtils
import app.util.PhoneUtils
import app.util.date.addPrefix
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder

/**
 * Supplies the NRC state and district pick lists and sends customer verification. Each list call
 * checks NetworkUtils again, so names follow the language active at that moment.
 */
class NrcViewModel(private val verifyCustomerUseCase: VerifyCustomerUseCase) : AppViewModel() {

    /**
     * Only handleVerificationCustomerSuccess writes to this; each response is wrapped in an Event.
     */
    private val mutableResult = MutableLiveData<Event<VerificationCustomerRes>>()

    val result: LiveData<Event<VerificationCustomerRes>> = mutableResult

    // Reads the bundled list of NRC states and districts.
    private fun loadNrcModels(): Array<NrcModel>? {
        // The Context comes from Koin, and the asset is opened and read in full on every call,
        // with no caching.
        val context: Context = getKoin().get(Context::class, null, null)
        val jsonString = context.assets.open("nrc_data.json")
            .bufferedReader()
            .use { it.readText() }
        // Gson can return null here, and every caller uses ?. so a null result gives an empty
        // list.
        return GsonBuilder().create().fromJson(jsonString, Array<NrcModel>::class.java)
    }

    private fun handleVerificationCustomerSuccess(response: VerificationCustomerRes) {
        setLoading(false)
        // postValue lets this run from the use case's callback thread; loading is turned off
        // before the result is published.
        mutableResult.postValue(Event(response))
    }

    fun formatNrc(stateCode:String, district:String,type:String,registerNo:String):String{
        // For example, ("12", "ABC", "N", "123456") gives "12/ABC(N)123456".
        return "$stateCode/$district($type)$registerNo"
    }

    /**
     * Matches the state in the current language, but always adds the English district name,
     * whatever the language.
     */
    fun getDistrictsEn(code: String): ArrayList<String> {
        return ArrayList<String>()
            .also { list ->
                loadNrcModels()?.forEach {
                    if (code == if (NetworkUtils.isMyanmar()) it.getStateMY() else it.getStateEN()) {
                        it.getDistrictEN()?.let { it1 -> list.add(it1) }
                    }
                }
            }
            .also {
                // Sorted in natural string order; lists of zero or one items are left as they are.
                if (it.size > 1) {
                    it.sortBy { item -> item }
                }
            }
    }

    fun getStates() = ArrayList<String>()
        .also {
            // Duplicates are skipped with a linear contains check. States keep the asset's order
            // and are not sorted.
            loadNrcModels()?.forEach { model ->
                if (NetworkUtils.isMyanmar()) {
                    val state = model.getStateMY()
                    if (it.contains(state).not() && state != null) {
                        it.add(state)
                    }
                } else {
                    val state = model.getStateEN()
                    if (it.contains(state).not() && state != null) {
                        it.add(state)
                    }
                }
            }
        }

    fun getNrcCodes() =
        if (NetworkUtils.isMyanmar()) AppConstants.NRC_TYPE_NAMES_MY else AppConstants.NRC_TYPE_LETTERS

    fun getDistrictsForLanguage(code: String): ArrayList<String> {
        return ArrayList<String>()
            .also {
                loadNrcModels()?.forEach { model ->
                    if (code == if (NetworkUtils.isMyanmar()) model.getStateMY() else model.getStateEN()) {
                        // Unlike getDistrictsEn, the district name follows the same language as
                        // the state match.
                        if (NetworkUtils.isMyanmar()) model.getDistrictMY()?.let { it1 -> it.add(it1) } else model.getDistrictEN()
                            ?.let { it1 -> it.add(it1) }
                    }
                }
            }
            .also {
                if (it.size > 1) {
                    it.sortBy { item -> item }
                }
            }
    }


    /**
     * The NRC gets a prefix and the phone number is formatted before sending. Loading turns on
     * here and is turned off by the success handler; fold sends failures to handleError.
     */
    fun requestVerification(phoneNumber: String, nrc: String) {
        val req = VerificationCustomerReq(
            idNumber = nrc.addPrefix("BIZ"),
            mobileNo = PhoneUtils.formatPhoneNumber(phoneNumber)
        )

        setLoading(true)

        verifyCustomerUseCase.invoke(req) {
            it.fold(::handleError, ::handleVerificationCustomerSuccess)
        }
    }
}
