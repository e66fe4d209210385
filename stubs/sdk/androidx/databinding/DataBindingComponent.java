// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which is not served here.
package androidx.databinding;

/**
 * The component whose binding adapters the generated bindings use; the app declares none, so it is
 * a marker that is passed along as null.
 */
public interface DataBindingComponent {
}
