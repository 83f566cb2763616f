/*
 * Lists every action a settings row can report to its listener when used.
 */
package app.settings.section

enum class SettingsActionType {
    CHANGE_TRANSFER_AC,
    CHANGE_PIN,
    USE_LOGIN_FINGER_PRINT,
    NOTIFICATION,
    CHANGE_LANG,
    NONE
}
