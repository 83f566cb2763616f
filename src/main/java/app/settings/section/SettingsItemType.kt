/*
 * Row kinds: SWITCH shows a toggle, SELECTOR a tappable row, BUTTON neither.
 */
package app.settings.section

enum class SettingsItemType {
    SWITCH,
    SELECTOR,
    BUTTON
}
