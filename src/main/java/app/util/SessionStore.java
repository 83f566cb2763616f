/*
 * Keeps each app setting under its own key in one private SharedPreferences file. Every getter
 * reads with a fixed default and every setter writes straight through. Instances built from any
 * Context reach the same file, so a value written through one is read by the others.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across app starts in one SharedPreferences file: language, push token, remembered
 * number, the session's current number, biometric and notification flags, the passcode secrets,
 * the pending push message and the time of the last OAuth token.
 */
public class SessionStore {

    /**
     * Renaming this file or any key below leaves the values saved under the old name unread.
     */
    private static final String PREFS_NAME = "session_store";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_NOTIFICATION_MESSAGE = "notification_message";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_REMEMBERED_NUMBER = "remembered_number";
    private static final String KEY_FINGERPRINT_LOGIN = "fingerprint_login_enabled";
    private static final String KEY_NOTIFICATION_ENABLED = "notification_enabled";
    private static final String KEY_ENCRYPTED_PASSCODE = "encrypted_passcode";
    private static final String KEY_PASSCODE_KEY = "passcode_key";
    private static final String KEY_OAUTH_TIME = "oauth_refresh_time";
    private static final String KEY_CURRENT_MOBILE = "current_mobile";

    private final SharedPreferences preferences;

    /**
     * getSharedPreferences returns the same object for a name within a process, so separate
     * SessionStore instances see each other's writes at once.
     */
    public SessionStore(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The language code ("en" or "my"), or null before one is saved. */
    public String getLanguage() {
        return preferences.getString(KEY_LANGUAGE, null);
    }

    public void saveLanguage(String language) {
        // Like every setter here, apply() updates the in-memory value at once and writes to disk
        // in the background, so a read straight afterwards already sees the new value.
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
    }

    /** The push payload (JSON) of a notification the app was opened from; null clears it. */
    public void setNotificationMessage(String message) {
        preferences.edit().putString(KEY_NOTIFICATION_MESSAGE, message).apply();
    }

    public String getNotificationMessage() {
        return preferences.getString(KEY_NOTIFICATION_MESSAGE, null);
    }

    /** The push (FCM) registration token sent with each login. */
    public String getDeviceToken() {
        return preferences.getString(KEY_DEVICE_TOKEN, null);
    }

    public void saveDeviceToken(String token) {
        preferences.edit().putString(KEY_DEVICE_TOKEN, token).apply();
    }

    /** The mobile number prefilled on sign-in; null forgets it. */
    public String getRememberedNumber() {
        return preferences.getString(KEY_REMEMBERED_NUMBER, null);
    }

    public void saveRememberedNumber(String number) {
        preferences.edit().putString(KEY_REMEMBERED_NUMBER, number).apply();
    }

    public boolean isFingerprintLoginEnabled() {
        // Defaults to false, so fingerprint login stays off until it is turned on.
        return preferences.getBoolean(KEY_FINGERPRINT_LOGIN, false);
    }

    public void setFingerprintLoginEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_FINGERPRINT_LOGIN, enabled).apply();
    }

    public boolean isNotificationEnabled() {
        // Defaults to true, so notifications count as on until they are set off.
        return preferences.getBoolean(KEY_NOTIFICATION_ENABLED, true);
    }

    public void setNotificationEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_NOTIFICATION_ENABLED, enabled).apply();
    }

    /** The passcode encrypted with the biometric key, read back for fingerprint login. */
    public String getEncryptedPasscode() {
        return preferences.getString(KEY_ENCRYPTED_PASSCODE, null);
    }

    /**
     * Stored exactly as given; nothing here encrypts or checks the value.
     */
    public void saveEncryptedPasscode(String encryptedPasscode) {
        preferences.edit().putString(KEY_ENCRYPTED_PASSCODE, encryptedPasscode).apply();
    }

    /** The passcode encrypted with the app key, checked before the OTP step. */
    public String getPasscodeKey() {
        return preferences.getString(KEY_PASSCODE_KEY, null);
    }

    public void setPasscodeKey(String passcodeKey) {
        preferences.edit().putString(KEY_PASSCODE_KEY, passcodeKey).apply();
    }

    /** Epoch milliseconds of the last OAuth token, 0 before the first. */
    public long getLastOAuthRefreshTime() {
        // A value saved under this key with a type other than long makes getLong throw
        // ClassCastException.
        return preferences.getLong(KEY_OAUTH_TIME, 0L);
    }

    public void setLastOAuthRefreshTime(long time) {
        preferences.edit().putLong(KEY_OAUTH_TIME, time).apply();
    }

    /** The session's current mobile number, "" when there is none. */
    public String getCurrentMobile() {
        // Unlike the other string getters, this one defaults to "" rather than null.
        return preferences.getString(KEY_CURRENT_MOBILE, "");
    }

    public void saveCurrentMobile(String mobile) {
        preferences.edit().putString(KEY_CURRENT_MOBILE, mobile).apply();
    }
}
