/*
 * STAND-IN for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which no
 * registry here serves: the interface the app's hand-written bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
