/*
 * Names six authentication steps as constants, from REGISTER through FORGOT.
 */
package app.auth.otp

enum class AuthStep {
    REGISTER, VERIFY, SET_PASSCODE, LOGIN, LOGIN_PASSCODE, FORGOT
}
