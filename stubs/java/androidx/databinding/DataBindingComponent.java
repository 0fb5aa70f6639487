// Stand-in for androidx.databinding.DataBindingComponent (androidx.databinding:databinding-runtime), not served by any registry.
package androidx.databinding;

/**
 * Hands binding adapters to the generated bindings. The app declares no binding adapters, so it
 * has no members.
 */
public interface DataBindingComponent {
}
