// Stand-in for the interface the data-binding compiler generates to hand binding adapters to a
// binding; this app's binding uses only static adapters, so it declares none.
package android.databinding;

public interface DataBindingComponent {
}
