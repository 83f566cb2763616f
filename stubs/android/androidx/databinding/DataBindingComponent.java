// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served here).
package androidx.databinding;

/**
 * Marker type handed through the bindings' constructors and inflate/bind overloads. The app
 * declares no binding adapters of its own, so no component carries members.
 */
public interface DataBindingComponent {
}
