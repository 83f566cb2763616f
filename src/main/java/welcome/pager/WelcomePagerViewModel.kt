/*
 * Holds no state; WelcomePagerFragment binds it to its layout.
 */
package welcome.pager

import app.ui.base.AppViewModel

class WelcomePagerViewModel : AppViewModel() {
}
