/*
 * Converts one object into another type; Loader uses it to produce bytes.
 */
package app.encoding.priority;

public interface Transformer<T, U> {
    U transform(T object);
}
