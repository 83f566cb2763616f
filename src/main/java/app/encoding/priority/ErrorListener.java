/*
 * Callback handed an exception, which callers may pass as null.
 */
package app.encoding.priority;

import androidx.annotation.Nullable;

public interface ErrorListener {
    void onException(@Nullable Exception exception);
}
