/*
 * Three levels, assigned to items by PrioritizedItem's factory methods.
 */
package app.encoding.priority;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
