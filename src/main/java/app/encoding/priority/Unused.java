/*
 * Final class with no members, carrying no state or behaviour.
 */
package app.encoding.priority;

public final class Unused {
}
