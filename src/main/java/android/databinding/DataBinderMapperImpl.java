/*
 * Maps a layout id to its binding: only fragment_main has one, bound onto the given view, and any
 * other id gives null, which DataBindingUtil.inflate hands back unchanged.
 */
package android.databinding;

import android.view.View;

import com.bririlin.mobileweaver.R;
import com.bririlin.mobileweaver.databinding.FragmentMainBinding;

/** What the data-binding compiler generates for this app: the binding class of each layout. */
class DataBinderMapperImpl {
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_main) {
            return FragmentMainBinding.bind(view, bindingComponent);
        }
        return null;
    }
}
