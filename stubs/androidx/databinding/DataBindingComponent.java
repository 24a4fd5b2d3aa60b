// Stand-in for the Android data binding runtime (androidx.databinding:databinding-runtime, not
// served): the component handed to binding classes. The app's bindings use no binding adapters,
// so it carries no members.
package androidx.databinding;

public interface DataBindingComponent {
}
