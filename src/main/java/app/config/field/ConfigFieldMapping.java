/*
 * An empty final class that declares no fields, constructors or methods.
 */
package app.config.field;

public final class ConfigFieldMapping {
}
