/*
 * Holds no state of its own; the fragment binds it to its layout.
 */
package app.lansaza.scanner

import app.ui.base.AppViewModel

class ScanViewModel : AppViewModel()
