/*
 * Supplies a fixed in-memory account list to SelectAccountFragment through LiveData, which the
 * fragment passes to its adapter.
 */
package app.ui.selectaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.AppViewModel
import com.garrovo.mspshop.model.local.register.SelectAccountModel

class SelectAccountViewModel: AppViewModel() {

    private val mutableAccounts = MutableLiveData<List<SelectAccountModel>>()

    var accounts: LiveData<List<SelectAccountModel>> = mutableAccounts

    /**
     * The same instances are reused on every load, so isSelected flags set by the adapter persist.
     */
    private val defaultAccounts = listOf(
        SelectAccountModel("xxx-x-x5492-x"),
        SelectAccountModel("xxx-x-x4362-x"),
        SelectAccountModel("xxx-x-x7890-x"),
        SelectAccountModel("xxx-x-x2341-x")
    )

    private fun postAccounts() {
        mutableAccounts.value = defaultAccounts
    }

    fun loadAccounts() = postAccounts()
}
