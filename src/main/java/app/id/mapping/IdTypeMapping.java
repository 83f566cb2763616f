/*
 * Declares a final class with an empty body and no state.
 */
package app.id.mapping;

public final class IdTypeMapping {
}
