/*
 * Declares the session-state contract: read-only properties expose stored values, and separate
 * setter functions write them, so implementations choose the storage. Setters such as setVerified,
 * setPhone and setEmail have no property of the same name, and properties such as isOnline, name
 * and mobile have no setter of the same name, so implementations decide how the two sides pair up.
 */
package app.util

interface SessionSettings {
    val language: String?
    val currency: String?
    val sessionId: String?
    val password: String?
    val isExpired: Boolean
    val isOnline: Boolean
    val isNotified: Boolean
    val timestamp: Long
    val name: String?
    val note: String?
    val mobile: String?
    val countryCode: String?
    val country: String?
    val city: String?
    val address: String?
    val postalCode: String?
    val token: String?
    val isBiometric: Boolean
    val isAutoLogin: Boolean
    val isSecretEnabled: Boolean
    val isTermsAccepted: Boolean
    val isRemembered: Boolean
    val isLocked: Boolean

    /**
     * Takes a String, while the readable side offers only the Boolean isSecretEnabled.
     */
    fun setSecret(secret: String?)
    fun setTermsAccepted(termsAccepted: Boolean)
    fun setBiometric(biometric: Boolean)
    fun setRemembered(remember: Boolean)
    fun setVerified(verified: Boolean)
    fun setToken(token: String?)
    fun setLocked(locked: Boolean)
    fun setNickname(nickname: String?)
    fun setPhone(phone: String?)
    fun setEmail(email: String?)
    fun setCurrency(currency: String?)
    fun setNote(note: String?)
    fun setTimestamp(timestamp: Long)
    fun setLanguage(language: String?)
    fun setCountry(country: String?)
    fun setAddress(address: String?)
    fun setCity(city: String?)
    fun setPassword(password: String?)
    fun setNotified(notified: Boolean)
    fun setAutoLogin(autoLogin: Boolean)
    fun setExpired(expired: Boolean)
    fun setActive(active: Boolean)
    fun setSessionId(sessionId: String?)
}
