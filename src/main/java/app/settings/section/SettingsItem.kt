/*
 * One settings row: its texts, row kind, action reported, and whether its divider is hidden.
 */
package app.settings.section

data class SettingsItem(
    var title: String,
    var detail: String?,
    var type: SettingsItemType = SettingsItemType.SELECTOR,
    var actionType: SettingsActionType = SettingsActionType.NONE,
    var hideDivider: Boolean = false
)
