/*
 * Shows a transaction confirmation screen in refund mode, passing the TransactionDetailRes
 * parcelled in the intent extras to TransactionConfirmFragment.
 */
package com.garrovo.mspshop.ui.main.menu.transaction

import android.os.Bundle
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.ac.transaction.TransactionDetailRes
import com.garrovo.mspshop.ui.base.BaseActivity
import app.ui.transaction.confirm.TransactionConfirmFragment
import app.util.AppConstants

class TransactionActivity : BaseActivity() {

    /**
     * Back finishes the activity directly instead of popping a fragment back stack.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // The detail is null when the extras or the key are absent. The fragment is added only on
        // a fresh start.
        savedInstanceState ?: supportFragmentManager.beginTransaction().replace(
            R.id.container, TransactionConfirmFragment.newInstance(
                intent.extras?.getParcelable<TransactionDetailRes>(AppConstants.INTENT_TRANS_DETAIL_KEY),
                TransactionConfirmFragment.ConfirmType.Refund
            )
        )
            .commit()
    }

}
