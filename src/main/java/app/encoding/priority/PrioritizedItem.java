/*
 * Immutable triple of an optional integer id, a payload and a Priority, with the implementation
 * generated by AutoValue. Six factories cover the three priorities, each with or without an id,
 * and the without-id forms store null.
 */
package app.encoding.priority;

import com.google.auto.value.AutoValue;

import androidx.annotation.Nullable;

@AutoValue
public abstract class PrioritizedItem<T> {

    public static <T> PrioritizedItem<T> defaultWithId(int theId, T payload) {
        return new AutoValue_PrioritizedItem<>(theId, payload, Priority.DEFAULT);
    }

    public static <T> PrioritizedItem<T> defaultWithoutId(T payload) {
        return new AutoValue_PrioritizedItem<>(null, payload, Priority.DEFAULT);
    }

    public static <T> PrioritizedItem<T> lowWithId(int theId, T payload) {
        return new AutoValue_PrioritizedItem<>(theId, payload, Priority.VERY_LOW);
    }

    public static <T> PrioritizedItem<T> lowWithoutId(T payload) {
        return new AutoValue_PrioritizedItem<>(null, payload, Priority.VERY_LOW);
    }

    public static <T> PrioritizedItem<T> highestWithId(int theId, T payload) {
        return new AutoValue_PrioritizedItem<>(theId, payload, Priority.HIGHEST);
    }

    public static <T> PrioritizedItem<T> highestWithoutId(T payload) {
        return new AutoValue_PrioritizedItem<>(null, payload, Priority.HIGHEST);
    }

    /**
     * Null only from the without-id factories; the with-id ones box an int and so never give null.
     */
    @Nullable
    public abstract Integer getId();

    /**
     * Not marked nullable, so the AutoValue constructor rejects a null payload.
     */
    public abstract T getPayload();

    public abstract Priority getPriority();
}
