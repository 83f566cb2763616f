/*
 * Opens ChooseServicesFragment in DETAILS mode inside a plain container layout and passes along
 * the input string given to createIntent. Build the launch intent with createIntent so that
 * EXTRA_INPUT is set.
 */
package app.register.switchmap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garrovo.mspshop.R
import com.garrovo.mspshop.ui.base.BaseActivity

/**
 * Hosts the category list in DETAILS mode for a screen that waits for the chosen category
 * (result 685, extra "services_result").
 */
class ChooseServicesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it. A missing extra becomes an empty string.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, ChooseServicesFragment.newDetailsInstance(intent.getStringExtra(EXTRA_INPUT).orEmpty()))
                .commit()
        }
    }

    companion object {
        const val EXTRA_INPUT = "details_input"

        fun createIntent(context: Context, input: String): Intent =
            Intent(context, ChooseServicesActivity::class.java).putExtra(EXTRA_INPUT, input)
    }
}
