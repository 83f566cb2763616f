/*
 * Declares a final class whose empty body gives it no behavior.
 */
package app.settings.section;

public final class WidgetTypeMapping {

}
