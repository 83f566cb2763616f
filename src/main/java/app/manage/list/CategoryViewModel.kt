/*
 * Loads merchant categories through the use case, keeps the last successful response, and
 * publishes each result as an Event on LiveData. loadCategories first re-emits any cached response
 * and then requests a fresh one. A success stores the categories in sessions, replaces the cache
 * and emits again, while a failure goes to handleError. buildManageList separately supplies the
 * fixed menu rows.
 */
package app.manage.list

import android.content.Context
import androidx.lifecycle.LiveData
import app.network.result.Event
import app.network.usecase.MerchantCategoryUseCase
import app.ui.base.AppViewModel
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.goodandservice.MerchantCategoryListRes
import com.garrovo.mspshop.model.local.manage.ManageListModel
import androidx.lifecycle.MutableLiveData

class CategoryViewModel(private val categoryListUseCase: MerchantCategoryUseCase) : AppViewModel() {


    private val categoriesLiveData = MutableLiveData<Event<MerchantCategoryListRes>>()
    val categories: LiveData<Event<MerchantCategoryListRes>> = categoriesLiveData
    private var cachedResult: MerchantCategoryListRes? = null



    private fun handleCategorySuccess(res: MerchantCategoryListRes) {
        // A null category list leaves the session list as it was, but the response is still cached
        // and emitted.
        res.merchantCategories?.let { sessions.setTempMerchantCategoryList(it) }

        cachedResult = res
        categoriesLiveData.value = Event(res)
    }

    fun loadCategories() {
        // The first call has nothing cached, so observers see data only after the request returns.
        cachedResult?.let {
            categoriesLiveData.value = Event(it)
        }
        categoryListUseCase.invoke(Unit) { result ->
            result.fold(
                ::handleError,
                ::handleCategorySuccess
            )
        }
    }


    /**
     * The row order (settings, terms, log out) is the position order that
     * ManageFragment.openMenuTarget expects.
     */
    fun buildManageList(context: Context): List<ManageListModel> {
        return with(context) {
            listOf(ManageListModel(R.drawable.ic_settings, getString(R.string.settings)),
                ManageListModel(R.drawable.ic_terms, getString(R.string.terms_and_con)),
                ManageListModel(R.drawable.ic_log_out, getString(R.string.log_out))
            )
        }
    }
}
