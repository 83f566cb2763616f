/*
 * Declares a final class with no members, so it carries no logic.
 */
package app.auth.otp;

public final class PasscodeFlowMapping {

}
