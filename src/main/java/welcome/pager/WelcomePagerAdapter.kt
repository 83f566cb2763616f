/*
 * Gives a ViewPager one WelcomePagerFragment per WelcomeModel. setModels swaps the list and
 * notifies the pager so the page count and pages refresh. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package welcome.pager

import androidx.fragment.app.Fragment
import com.garrovo.mspshop.model.local.welcome.WelcomeModel
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class WelcomePagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var models = listOf<WelcomeModel>()

    override fun getCount(): Int {
        return models.size
    }

    /**
     * Returns a new fragment for the model at position.
     */
    override fun getItem(position: Int): Fragment {
        var result: WelcomePagerFragment? = null
        models.forEach {
            result = WelcomePagerFragment.newInstance(models[position])
        }
        return result!!
    }

    fun setModels(list: List<WelcomeModel>) {
        this.models = list
        notifyDataSetChanged()
    }
}
