// Stand-in for com.android.databinding:viewbinding, which is not served by Maven Central. The data
// binding library's ViewDataBinding (9.5.0) implements this one-method interface.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
