// Stand-in for androidx.databinding:databinding-runtime DataBindingComponent (not served): the app defines no components.
package androidx.databinding;

public interface DataBindingComponent {
}
