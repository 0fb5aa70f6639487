// Stand-in for androidx.viewbinding.ViewBinding (androidx.viewbinding:viewbinding), not served by any registry.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A class that binds a layout's views; getRoot gives the layout's outermost view.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
