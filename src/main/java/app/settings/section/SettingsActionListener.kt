/*
 * Callback through which a settings row reports its action and, for switches, the new checked
 * state.
 */
package app.settings.section

interface SettingsActionListener {
    fun onItemClick(actionType: SettingsActionType, isChecked: Boolean = false)
}
