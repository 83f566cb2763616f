/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.auth.flow;

public final class LandingSourceMapping {

}
