/*
 * Groups a titled settings section with its mutable list of items.
 */
package app.settings.section

data class SettingsSectionHeader(
    var title: String,
    var items : ArrayList<SettingsItem>
)
