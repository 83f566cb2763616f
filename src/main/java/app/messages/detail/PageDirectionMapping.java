/*
 * Declares an empty final class that holds no data or methods.
 */
package app.messages.detail;

public final class PageDirectionMapping {
}
