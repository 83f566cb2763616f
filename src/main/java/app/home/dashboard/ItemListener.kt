/*
 * Declares the callbacks a host receives for parent-row clicks and transaction item clicks.
 */
package app.home.dashboard

import android.view.View
import com.garrovo.mspshop.model.local.transaction.TransactionItemParent

interface ItemListener {
    fun onParentClick(v: View?, position: Int)
    fun onItemClick(item: TransactionItemParent)
}
