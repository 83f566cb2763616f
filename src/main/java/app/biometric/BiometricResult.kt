/*
 * Holds whether biometric use is possible and, if not, the message to show.
 */
package app.biometric

data class BiometricResult(var isSuccess: Boolean, var errorMsg: String) {
    override fun toString() = "BiometricHandlerReturnType(isSuccess=$isSuccess, errorMsg=$errorMsg)"
}
