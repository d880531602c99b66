/*
 * Wraps a LinearLayout root that holds a CheckBox and a TextView. Only the root is kept, so those
 * two children must be reached through getRoot and findViewById.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public LinearRootBinding(@NonNull LinearLayout root, @NonNull CheckBox checkBox,
            @NonNull TextView textView) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
