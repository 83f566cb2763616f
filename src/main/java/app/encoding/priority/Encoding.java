/*
 * Wraps a non-null name as a value object; the constructor and the static factory both reject
 * null, and equality, hashing and the string form all derive from the name alone.
 */
package app.encoding.priority;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Encoding {
    public final String name;

    public Encoding(@NonNull String name) {
        if (name == null) throw new NullPointerException("name is null");
        this.name = name;
    }

    public static Encoding create(@NonNull String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;

        Encoding encoding = (Encoding) o;
        // Only the name is compared, so two instances built from equal strings are equal.
        return name.equals(encoding.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 1000003;
    }

    @NonNull
    @Override
    public String toString() {
        return "Encoding{" +
                "name=\"" + name + '\"' +
                '}';
    }
}
