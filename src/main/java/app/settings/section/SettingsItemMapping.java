/*
 * An empty final class with no state, constructors or operations.
 */
package app.settings.section;

public final class SettingsItemMapping {

}
