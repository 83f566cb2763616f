/*
 * Backs the registration screen: it builds state and district pick lists from the bundled
 * nrc_data.json and formats an ID register number. It also submits registration requests through
 * RegisterUseCase. The lists come out in Myanmar or English form depending on
 * NetworkUtils.isMyanmar. Every list call loads and parses the asset again through loadNrcModels.
 * register normalizes a copy of the request, then sends success to registerResult wrapped in an
 * Event and failures to handleError.
 */
package app.payment.switchmap

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.Event
import app.network.usecase.RegisterUseCase
import app.ui.base.AppViewModel
import app.util.AppConstants
import app.util.NetworkUtils
import app.util.PhoneUtils
import app.util.date.addPrefix
import com.garrovo.mspshop.model.ac.register.RegisterRequest
import com.garrovo.mspshop.model.ac.register.RegisterResponse
import com.garrovo.mspshop.model.local.register.NrcModel
import com.google.gson.GsonBuilder
import org.koin.core.component.get
import timber.log.Timber

class RegisterViewModel(private val registerUseCase: RegisterUseCase) : AppViewModel() {

    private val mutableRegisterResult = MutableLiveData<Event<RegisterResponse>>()
    /**
     * Exposed with the read-only LiveData type; only this class posts through
     * mutableRegisterResult.
     */
    var registerResult: LiveData<Event<RegisterResponse>> = mutableRegisterResult

    private fun handleFailure(e: Throwable) {
        handleError(e)
    }

    private fun handleRegisterSuccess(resp: RegisterResponse) {
        // postValue lets the use-case callback deliver from a background thread.
        mutableRegisterResult.postValue(Event(resp))
        Timber.d("handleRegisterSuccess: $resp")
    }

    /**
     * Takes the Context from Koin and reads the whole asset on each call; Gson returns null for an
     * empty document, which callers treat as no data.
     */
    private fun loadNrcModels(): Array<NrcModel>? {
        val context: Context = get()
        val json = context.assets.open("nrc_data.json")
            .bufferedReader()
            .use { it.readText() }

        // Parse JSON to Array<NrcModel>
        return GsonBuilder().create().fromJson(json, Array<NrcModel>::class.java)
    }

    fun buildRegisterNo(
        stateCode: String,
        district: String,
        type: String,
        registerNo: String
    ): String {
        // For example, ("12", "ABC", "N", "123456") gives "12/ABC(N)123456".
        return "$stateCode/$district($type)$registerNo"
    }

    /**
     * Matches code against the localized state name but always collects the English district
     * names, without removing duplicates.
     */
    fun getDistrictNames(code: String): ArrayList<String> {
        val districts = arrayListOf<String>()
        val data = loadNrcModels()

        data?.forEach {
            val stateName = if (NetworkUtils.isMyanmar()) it.stateMY else it.stateEN
            if (code == stateName) {
                it.districtEN?.let { enDistrict ->
                    districts.add(enDistrict)
                }
            }
        }
        // Lists of zero or one entry are returned unsorted; otherwise they are sorted in natural
        // string order, with nulls first per compareValues.
        if (districts.size > 1) {
            districts.sortWith(DistrictEnComparator())
        }
        return districts
    }

    private class DistrictEnComparator : Comparator<String?> {
        override fun compare(o1: String?, o2: String?): Int {
            return compareValues(o1, o2)
        }
    }

    fun getStateNames(): ArrayList<String> {
        val states = arrayListOf<String>()
        val data = loadNrcModels()
        data?.forEach {
            val chosenState = if (NetworkUtils.isMyanmar()) {
                it.stateMY
            } else {
                it.stateEN
            }

            // The contains check keeps each state once in first-seen order; null state names are
            // skipped.
            if (!states.contains(chosenState)) {
                chosenState?.let { state ->
                    states.add(state)
                }
            }
        }
        return states
    }

    fun getNrcCodes() = if (NetworkUtils.isMyanmar()) {
        AppConstants.NRC_TYPE_NAMES_MY
    } else {
        AppConstants.NRC_TYPE_LETTERS
    }

    /**
     * Same matching as getDistrictNames, but the district name is taken in the same language as
     * the state name.
     */
    fun getLocalizedDistrictNames(code: String): ArrayList<String> {
        val districts = arrayListOf<String>()
        val data = loadNrcModels()

        data?.forEach {
            val stateName = if (NetworkUtils.isMyanmar()) it.stateMY else it.stateEN
            if (code == stateName) {
                if (NetworkUtils.isMyanmar()) {
                    it.districtMY?.let { myDistrict ->
                        districts.add(myDistrict)
                    }
                } else {
                    it.districtEN?.let { enDistrict ->
                        districts.add(enDistrict)
                    }
                }
            }
        }
        if (districts.size > 1) {
            districts.sortWith(DistrictLocalComparator())
        }
        return districts
    }

    private class DistrictLocalComparator : Comparator<String?> {
        override fun compare(o1: String?, o2: String?): Int {
            return compareValues(o1, o2)
        }
    }

    fun register(req: RegisterRequest) {
        // The normalized fields are written onto the copy and computed from the original req's
        // values.
        val copyReq = req.copy().apply {
            mobileNo = PhoneUtils.formatPhoneNumber(req.mobileNo.orEmpty())
            // A null idCardNumber stays null because of the safe call.
            idCardNumber = req.idCardNumber?.addPrefix("BIZ")
        }
        registerUseCase(copyReq) {
            // fold routes a failure to handleFailure and a success to handleRegisterSuccess.
            it.fold(
                ::handleFailure,
                ::handleRegisterSuccess
            )
        }
    }
}
