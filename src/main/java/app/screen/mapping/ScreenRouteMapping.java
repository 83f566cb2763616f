/*
 * Defines a final class whose body contains no fields or methods.
 */
package app.screen.mapping;

public final class ScreenRouteMapping {

}
