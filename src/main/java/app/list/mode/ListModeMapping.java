/*
 * A final class with no members; it adds no behavior anywhere.
 */
package app.list.mode;

public final class ListModeMapping {
}
