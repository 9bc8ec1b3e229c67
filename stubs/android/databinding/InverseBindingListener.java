// Stand-in for the data-binding runtime's InverseBindingListener, which no registry serves.
package android.databinding;

public interface InverseBindingListener {
    void onChange();
}
