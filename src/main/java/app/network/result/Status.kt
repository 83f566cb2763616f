/*
 * States that a ResultWrapper can report.
 */
package app.network.result

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
