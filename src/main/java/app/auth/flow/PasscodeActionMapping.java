/*
 * Defines a final class whose body is empty, so it holds no state.
 */
package app.auth.flow;

public final class PasscodeActionMapping {

}
