package welcome.pager

import androidx.fragment.app.Fragment
import com.garrovo.mspshop.model.local.welcome.WelcomeModel
import e.r.b.j_2
import e.r.b.n_2

class WelcomePagerAdapter(fm: j_2) :
    n_2(fm, 1) {
    private var models = listOf<WelcomeModel>()

    /**
     * The page count follows the list, so an empty list shows no pages.
     */
    override fun e(): Int {
        return models.size
    }

    override fun v(position: Int): Fragment {
        var result: WelcomePagerFragment? = null
        models.forEach {
            result = WelcomePagerFragment.newInstance(models[position])
        }
        return result!!
    }

    fun setModels(list: List<WelcomeModel>) {
        // Keeps the caller's list reference. Nothing here copies it.
        this.models = list
        l()
    }
}
