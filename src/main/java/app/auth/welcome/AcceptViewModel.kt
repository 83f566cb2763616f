/*
 * Backs the accept screen with AppViewModel's behaviour and nothing added.
 */
package app.auth.welcome

import app.ui.base.AppViewModel

class AcceptViewModel : AppViewModel()
