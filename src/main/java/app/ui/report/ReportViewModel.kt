/*
 * Adds nothing beyond AppViewModel; only the report binding receives it.
 */
package app.ui.report

import app.ui.base.AppViewModel

class ReportViewModel : AppViewModel() {

}
