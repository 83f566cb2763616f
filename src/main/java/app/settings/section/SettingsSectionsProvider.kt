/*
 * Builds the fixed, ordered list of settings sections, resolving every section and item title from
 * string resources through the given Context. Each call creates new SettingsSectionHeader objects
 * with new ArrayLists, so a caller can change one result without affecting the lists returned by
 * later calls.
 */
package app.settings.section

import android.content.Context
import app.ui.base.AppViewModel
import com.garrovo.mspshop.R

class SettingsSectionsProvider : AppViewModel() {

    /**
     * The result always has three sections: security with two items, then notification and
     * languages with one item each.
     */
    fun buildSections(context : Context) : List<SettingsSectionHeader> {
        // Every item starts with detail null; only type and actionType tell the items apart.
        val securitySection = SettingsSectionHeader(
            title = context.getString(R.string.security_settings),
            items = arrayListOf(
                SettingsItem(
                    title = context.getString(R.string.change_pin),
                    detail = null,
                    type = SettingsItemType.SELECTOR,
                    actionType = SettingsActionType.CHANGE_PIN
                ),
                SettingsItem(
                    title = context.getString(R.string.use_login_with_biometrics),
                    detail = null,
                    type = SettingsItemType.SWITCH,
                    actionType = SettingsActionType.USE_LOGIN_FINGER_PRINT
                )
            )
        )
        // The notification section holds only a SWITCH item tagged NOTIFICATION.
        val notificationSection = SettingsSectionHeader(
            title = context.getString(R.string.notification_setting),
            items = arrayListOf(
                SettingsItem(
                    title = context.getString(R.string.notifications_title),
                    detail = null,
                    type = SettingsItemType.SWITCH,
                    actionType = SettingsActionType.NOTIFICATION
                )
            )
        )
        val languagesSection = SettingsSectionHeader(
            title = context.getString(R.string.languages),
            items = arrayListOf(
                SettingsItem(
                    title = context.getString(R.string.change_language),
                    detail = null,
                    type = SettingsItemType.SELECTOR,
                    actionType = SettingsActionType.CHANGE_LANG
                )
            )
        )
        // The list order fixes the section order: security first, then notification, then
        // languages.
        return listOf(securitySection, notificationSection, languagesSection)
    }
}
