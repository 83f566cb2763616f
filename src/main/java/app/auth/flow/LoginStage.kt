/*
 * Defines the fixed set of stages an authentication flow can take.
 */
package app.auth.flow

enum class LoginStage {
    LOGIN,
    LANDING_LOGIN,
    VERIFY,
    FROM_NOTI,
    CHANGE_PASSCODE,
    UNAUTHORIZED
}
