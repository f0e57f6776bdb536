// Stand-in for the unserved androidx.databinding runtime (DataBindingComponent): the app declares no
// binding-adapter instances, so the component carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
