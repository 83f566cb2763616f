package app.encoding.priority;

import e.b.i0;

/**
 * Callback that receives the Exception from a failed operation.
 */
public interface ErrorListener {
    void onException(@i0 Exception exception);
}
