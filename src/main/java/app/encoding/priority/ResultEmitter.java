/*
 * Receives prioritized items, either as results or together with an error listener.
 */
package app.encoding.priority;

public interface ResultEmitter<T> {
    void emit(PrioritizedItem<T> prioritizedItem);

    void emitError(PrioritizedItem<T> prioritizedItem, ErrorListener errorListener);
}
