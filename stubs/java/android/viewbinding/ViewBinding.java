// Stands in for the view-binding library's interface (not served by a registry).
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
