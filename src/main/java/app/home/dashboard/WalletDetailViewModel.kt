/*
 * Loads wallet details for the logged-in session and publishes them to observers. loadWalletDetail
 * builds the request from session data, and the use case result goes either to the inherited error
 * handling or into a new Event on the private live data, which is exposed read-only.
 */
package app.home.dashboard

import androidx.lifecycle.LiveData
import app.network.result.Event
import app.network.usecase.WalletDetailUseCase
import app.ui.base.AppViewModel
import app.util.PhoneUtils
import com.garrovo.mspshop.model.ac.wallet.WalletDetailRequest
import com.garrovo.mspshop.model.ac.wallet.WalletDetailResponse
import androidx.lifecycle.MutableLiveData

class WalletDetailViewModel(private val walletUseCase: WalletDetailUseCase)
    : AppViewModel() {

    private val liveResult = MutableLiveData<Event<WalletDetailResponse?>>()
    val detailLiveData: LiveData<Event<WalletDetailResponse?>> = liveResult

    fun loadWalletDetail() {
        val request = WalletDetailRequest(
            sessions.loginRes.customerId.toString(),
            PhoneUtils.formatPhoneNumber(sessions.currentMobile),
            sessions.loginRes.walletUniqueId.toString(), "")
        walletUseCase(request) { it.fold(::handleDetailFailure, ::handleDetailsSuccess) }
    }

    private fun handleDetailFailure(e: Throwable) = handleError(e)
    /**
     * setValue may only be called on the main thread, so the use case must deliver this callback
     * there.
     */
    private fun handleDetailsSuccess(it: WalletDetailResponse) { liveResult.value = Event(it) }
}
