/*
 * Holds the service categories a user can choose from and publishes them as LiveData of
 * ChooseServicesModel rows. loadCategories asks the category use case for data; on success each
 * returned category becomes a row with its id, a name picked from the MM or EN field by
 * NetworkUtils.isMyanmar, and its logo. On failure the error goes to the inherited handleError. A
 * built-in list of thirteen categories can be mapped to rows the same way by
 * loadDefaultCategories.
 */
package app.register.switchmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.usecase.MerchantCategoryUseCase
import app.ui.base.AppViewModel
import app.util.NetworkUtils
import com.garrovo.mspshop.model.ac.goodandservice.MerchantCategoriesItem
import com.garrovo.mspshop.model.ac.goodandservice.MerchantCategoryListRes
import com.garrovo.mspshop.model.local.register.ChooseServicesModel

class ChooseServicesViewModel(private val categoryListUseCase: MerchantCategoryUseCase) : AppViewModel() {

    private val mutableServices = MutableLiveData<List<ChooseServicesModel>?>()
    /**
     * Read-only view of mutableServices for observers; a null value means the server response
     * carried no category list.
     */
    var services: LiveData<List<ChooseServicesModel>?> = mutableServices

    /**
     * Fallback categories, each with an English name, a Myanmar name, a logo URL and a numeric id;
     * the list is ordered by English name rather than by id.
     */
    private var merchantCategories = listOf(

        MerchantCategoriesItem(
            "Education and Learning","ပညာရေးနှင့်သင်ယူခြင်း",
            "https://assets.example/merchantslogo/educationandlearning.png",1),

        MerchantCategoriesItem(
            "Entertainment","ဖျော်ဖြေရေ",
            "https://assets.example/merchantslogo/entrateinment.png",13),

        MerchantCategoriesItem(
            "Fashion","ဖက်ရှင်",
            "https://assets.example/merchantslogo/fashion.png",12),

        MerchantCategoriesItem(
            "Finance",
            "ဘဏ္ဍာရေး",
            "https://assets.example/merchantslogo/finance.png",2),

        MerchantCategoriesItem(
            "Food and Beverages",
            "အစားအစာနှင့်အဖျော်ယမကာမျ",
            "https://assets.example/merchantslogo/foodandbeverages.png",3),

        MerchantCategoriesItem(
            "Health and Clinics",
            "ကျန်းမာရေးနှင့်ဆေးခန်းမျာ",
            "https://assets.example/merchantslogo/healtandclinics.png",11),

        MerchantCategoriesItem(
            "Insurance",
            "အာမခံ",
            "https://assets.example/merchantslogo/insurance.png",4),

        MerchantCategoriesItem(
            "Internet Service Provider (ISP)",
            "အင်တာနက်၀န်ဆောင်မှုပေးသည့်လုပ်ငန်း(ISP)",
            "https://assets.example/merchantslogo/isp.png",5),

        MerchantCategoriesItem(
            "miscellaneous","အထွေထွေ",
            "https://assets.example/merchantslogo/miscellaneous.png",10),


        MerchantCategoriesItem(
            "Technology","နည်းပညာ",
            "https://assets.example/merchantslogo/technology.png",6),


        MerchantCategoriesItem(
            "Trading","ကုန်သွယ်ရေး",
            "https://assets.example/merchantslogo/trading.png",7),

        MerchantCategoriesItem(
            "Transport","သယ်ယူပို့ဆောင်ရေး",
            "https://assets.example/merchantslogo/transport.png",8),

        MerchantCategoriesItem(
            "Travel and Tourism","ခရီးသွားဝန်ဆောင်မှု",
            "https://assets.example/merchantslogo/travelandtourism.png",9))


    /**
     * Publishes all thirteen built-in rows at once; because it assigns value directly, it must be
     * called on the main thread.
     */
    private fun loadDefaultCategories(){

        mutableServices.value = merchantCategories.map {
            // The language is chosen per item from isMyanmar; a null name or logo becomes an empty
            // string, so rows never hold null text.
            val name = if (NetworkUtils.isMyanmar()) it.merchantCategoryNameMM.orEmpty() else it.merchantCategoryNameEN.orEmpty()
            ChooseServicesModel(it.id, name, it.merchantCategoryLogo.orEmpty())
        }
    }


    /**
     * Replaces the whole list with the server's categories; the local merchantCategories hides the
     * built-in field of the same name.
     */
    private fun handleCategorySuccess(res: MerchantCategoryListRes){
        val merchantCategories = res.merchantCategories
        // A null list from the server sets the LiveData to null, while an empty list publishes an
        // empty list.
        mutableServices.value = merchantCategories?.map {
            val name = if (NetworkUtils.isMyanmar()) it.merchantCategoryNameMM.orEmpty() else it.merchantCategoryNameEN.orEmpty()
            ChooseServicesModel(it.id, name, it.merchantCategoryLogo.orEmpty())
        }
    }

    /**
     * Passes the error to AppViewModel.handleError and leaves the current services value
     * unchanged.
     */
    private fun handleFailure(failure: Throwable) {

        handleError(failure)
    }

    fun loadCategories() {
        // fold sends a failure to handleFailure and a success to handleCategorySuccess; because
        // that handler sets value directly, this callback must run on the main thread.
        categoryListUseCase.invoke(Unit) { it.fold(::handleFailure, ::handleCategorySuccess) }
    }

}
