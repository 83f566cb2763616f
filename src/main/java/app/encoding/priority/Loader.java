/*
 * Contract for loading an item by id as an emitter of that type, with a transformer to bytes and
 * optionally an Encoding.
 */
package app.encoding.priority;

public interface Loader {
    @Deprecated
    <T> ResultEmitter<T> load(String id, Class<T> theClass,
                              Transformer<T, byte[]> transformer);

    <T> ResultEmitter<T> loadWithEncoding(String id, Class<T> theClass,
                                   Encoding encoding,
                                   Transformer<T, byte[]> transformer);
}
